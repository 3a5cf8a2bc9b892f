/*
 * Binds an empty view interface to BaseHandlerPresenter and adds no requests or broadcast handling
 * of its own.
 */
package app.presenter;

import mvp.BaseHandlerPresenter;

public class NoOpPresenter extends BaseHandlerPresenter<NoOpPresenter.NoOpView> {

    public NoOpPresenter(NoOpView view) {
        super(view);
    }

    public interface NoOpView {
    }
}
