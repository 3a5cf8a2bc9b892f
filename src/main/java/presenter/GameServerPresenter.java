package presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.GameServerInfoExt;

import java.util.LinkedHashMap;

/**
 * A game's servers with their opening times (10108), for the server list with opening
 * reminders.
 */
public class GameServerPresenter extends ListPresenter<GameServerPresenter.Callback, GameServerInfoExt> {

    public GameServerPresenter(Callback view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10108;
    }

    /**
     * The game id is read from the view on every request.
     */
    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        params.put("toappid", view != null ? view.getAppId() : null);
        return params;
    }

    public interface Callback extends ListPresenter.ListView<GameServerInfoExt> {
        String getAppId();
    }
}
