package app.adapter;

import adapter.CommentAdapter;

/**
 * A game's comments: TYPE_DEFAULT in the game detail's comment tab, TYPE_COMMENT on the
 * comment list screen.
 */
public class CommentListAdapter extends CommentAdapter {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_COMMENT = 1;

    private final int type;
    private final String appId;

    public CommentListAdapter(int type, String appId) {
        this.type = type;
        this.appId = appId;
    }

    public int getType() {
        return type;
    }

    public String getAppId() {
        return appId;
    }
}
