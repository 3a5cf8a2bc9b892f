/*
 * List presenter that fixes the game id at construction and adds it as toappid to every request
 * ListPresenter makes.
 */
package presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.GameNoticeInfo;

import java.util.LinkedHashMap;

/**
 * A game's activities and notices (10109).
 */
public class GameNoticePresenter extends ListPresenter<GameNoticePresenter.GameNoticeView, GameNoticeInfo> {
    private String appId;

    public GameNoticePresenter(GameNoticeView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    protected int getCmd() {
        return 10109;
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // appId is set only in the constructor, so every page asks for the same game; a null id is
        // put as null.
        params.put("toappid", appId);
        return params;
    }

    public interface GameNoticeView extends ListPresenter.ListView<GameNoticeInfo> {
    }
}
