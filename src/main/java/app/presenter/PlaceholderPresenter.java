/*
 * Binds a PlaceholderView, which declares no methods, to BaseHandlerPresenter without adding
 * behavior.
 */
package app.presenter;

import mvp.BaseHandlerPresenter;

public class PlaceholderPresenter extends BaseHandlerPresenter<PlaceholderPresenter.PlaceholderView> {
	public PlaceholderPresenter(PlaceholderView placeholderView) {
		super(placeholderView);
	}

	public interface PlaceholderView {
	}
}
