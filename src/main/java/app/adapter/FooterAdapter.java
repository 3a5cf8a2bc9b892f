package app.adapter;

import adapter.CommentAdapter;

/**
 * Comment rows of the "my comments" list with an end-of-list text. autoLoad false: the list
 * asks for no further page.
 */
public class FooterAdapter extends CommentAdapter {
    private final String footerText;
    private final boolean autoLoad;

    public FooterAdapter(String footerText, boolean autoLoad) {
        this.footerText = footerText;
        this.autoLoad = autoLoad;
    }

    public String getFooterText() {
        return footerText;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        super.setHasMore(autoLoad && hasMore);
    }
}
