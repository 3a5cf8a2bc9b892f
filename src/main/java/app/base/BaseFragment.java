package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;
import util.ToastUtils;

/**
 * Base of the fragments: creates the presenter and passes the lifecycle on to it, builds the
 * content view, and loads the data the first time the fragment is shown.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    /**
     * Null when createPresenter returns null.
     */
    protected P presenter;
    private boolean loaded;
    private final List<Refreshable.RefreshCallback> refreshCallbacks = new ArrayList<>();

    public abstract P createPresenter();

    /**
     * A non-null view returned here takes priority over getLayoutId.
     */
    protected View createContentView() {
        return null;
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * Runs in onCreate, before createPresenter (presenters take the arguments it reads).
     */
    protected void readArguments() {
    }

    /**
     * Runs at the end of the base onViewCreated, when the view lifecycle owner exists.
     */
    protected void observeData() {
    }

    /**
     * true: loadData runs the first time the fragment is resumed while not hidden.
     */
    protected boolean shouldAutoLoad() {
        return false;
    }

    protected void loadData() {
    }

    public P getPresenter() {
        return presenter;
    }

    public void addRefreshCallback(Refreshable.RefreshCallback callback) {
        refreshCallbacks.add(callback);
    }

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView();
        if (view == null && getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        loadIfNeeded();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadIfNeeded();
        }
    }

    private void loadIfNeeded() {
        if (!loaded && !isHidden() && shouldAutoLoad()) {
            loaded = true;
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
