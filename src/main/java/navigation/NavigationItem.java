/*
 * Contract for one top-bar tab view: select, setStatusBarColor and setIndicator return the item so
 * calls can be chained, while the styling setters return nothing.
 */
package navigation;

import android.view.View;

/**
 * One tab of the top navigation bar (TopNavigationTextView / ImageView / Layout).
 */
public interface NavigationItem {

    NavigationItem select(boolean selected);

    NavigationItem setStatusBarColor(int statusBarColor);

    int getStatusBarColor();

    View getView();

    NavigationItem setIndicator(boolean enable, int bottomMargin, int width, int height);

    void setTextSize(int typedValue, float size);

    void setTextColor(int color);

    void setFakeBoldText(boolean fakeBoldText);

    void setBubbleVisibility(int visibility);

    void setSelected(boolean selected);
}
