/*
 * List presenter whose request and paging come from ListPresenter; this class supplies only the
 * command and adds the game id to the parameters.
 */
package presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.GameDetailServicesInfo;

import java.util.LinkedHashMap;

/**
 * A game's servers with their opening times (10108), for the detail page's server list.
 */
public class GameDetailServicesPresenter extends ListPresenter<GameDetailServicesPresenter.GameDetailServicesView, GameDetailServicesInfo> {

    public GameDetailServicesPresenter(GameDetailServicesView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10108;
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // The id is read from the view on each request. With no view the key is still added,
        // holding null.
        params.put("toappid", view != null ? view.getAppId() : null);
        return params;
    }

    public interface GameDetailServicesView extends ListPresenter.ListView<GameDetailServicesInfo> {
        String getAppId();
    }
}
