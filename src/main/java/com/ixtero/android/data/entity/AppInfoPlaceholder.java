package com.ixtero.android.data.entity;

/**
 * A title row placed in an AppInfo list (e.g. above the guess-you-like games); not sent by the server.
 */
public class AppInfoPlaceholder extends AppInfo {

    private String placeholderTitle;

    public String getPlaceholderTitle() {
        return placeholderTitle;
    }

    public void setPlaceholderTitle(String placeholderTitle) {
        this.placeholderTitle = placeholderTitle;
    }
}
