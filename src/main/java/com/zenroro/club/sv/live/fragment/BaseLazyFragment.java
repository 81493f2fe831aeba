package com.zenroro.club.sv.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.StatusBarHelper;

/**
 * 描述：懒加载的Fragment
 */

public abstract class BaseLazyFragment extends Fragment {

    /**
     * Reset to false in onDestroyView so a recreated view is inflated again.
     */
    private boolean viewInflated = false;
    private boolean visibleHint = false;
    /**
     * Starts true so the first inflation triggers a load.
     */
    private boolean loadRequired = true;
    private boolean pendingLoad = false;
    private boolean shownToUser;
    private LayoutInflater layoutInflater;
    private Bundle savedInstanceState;
    protected FrameLayout contentView;

    public void onArguments(Bundle arguments) {
    }


    public View getLazyView() {
        return null;
    }

    // Pushes the lazy view down by the status bar height.
    private void applyTopMargin() {
        View view = getLazyView();
        // getLazyView returns null unless a subclass overrides it, and then no margin is applied.
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams pm = view.getLayoutParams();
        // These layout param types are unrelated classes, so at most one branch matches and the
        // margin is added once.
        if (pm instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin += statusBarHeight;
        }
        if (pm instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) view.getLayoutParams()).topMargin += statusBarHeight;
        }
        if (pm instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin += statusBarHeight;
        }
        if (pm instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) view.getLayoutParams()).topMargin += statusBarHeight;
        }
        // Setting the params again makes the view lay out with the new margin.
        view.setLayoutParams(pm);
    }

    public int statusBarHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Read in onCreate so it is set before any inflation calls applyTopMargin.
        statusBarHeight = StatusBarHelper.getStatusBarHeight(getContext());
        // onArguments is skipped for null or empty bundles.
        if (arguments != null && arguments.size() > 0) {
            onArguments(arguments);
        }
    }

    public boolean isLoadRequired() {
        return loadRequired;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // We will add this view later after onViewCreated.
        layoutInflater = inflater;
        // Kept so inflation can be deferred until the fragment becomes visible.
        this.savedInstanceState = savedInstanceState;
        contentView = new FrameLayout(AppContext.getContext());
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // We will need to inflate again.
        viewInflated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onShown();
        } else {
            onHidden();
        }
    }

    /**
     * This method will be called if the Fragment is shown to the user.
     */
    protected void onShown() {
        shownToUser = true;
        loadDataIfNeeded();
    }

    /**
     * This method will be called if the Fragment is hidden from the user.
     */
    protected void onHidden() {
        shownToUser = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        inflateContentIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onCreateView. Then layoutInflater is still null, and inflation
        // waits for onViewCreated.
        super.setUserVisibleHint(isVisibleToUser);

        this.visibleHint = isVisibleToUser;

        inflateContentIfReady();

        // Runs on every hint change, so shownToUser follows the visible hint.
        if (getUserVisibleHint()) {
            onShown();
        } else {
            onHidden();
        }
    }

    /**
     * Inflates the real content once per view lifecycle, when visible or when laziness is off.
     * Both onViewCreated and setUserVisibleHint call it, and whichever comes second does the work.
     */
    private void inflateContentIfReady() {
        if ((this.visibleHint || !isLazyEnabled()) && !this.viewInflated) {
            if (layoutInflater != null) {

                // A new view needs data even if an earlier view already loaded.
                loadRequired = true;

                View view = createView(layoutInflater, contentView, savedInstanceState);
                contentView.addView(view);

                // Must be set before loadDataIfNeeded, which checks it.
                viewInflated = true;

                // initView receives the wrapper contentView, not the inflated child.
                initView(contentView, savedInstanceState);
                applyTopMargin();
                // On the first visible hint shownToUser is still false here, so the load happens
                // in the onShown call that follows.
                loadDataIfNeeded();

            }
        }
    }


    /**
     * This method is called after the Fragment's content view is created. Good candidate to
     * assign views to instance fields.
     *
     * @param savedInstanceState Saved state. Might be null.
     */
    protected abstract void initView(View view, @Nullable Bundle savedInstanceState);

    /**
     * This method allow you to dynamically alter laziness of the Fragment. Override it and make it
     * return false if you need to disable laziness and continue the data loading chain.
     *
     * @return True if Fragment behaves in lazy manner, false - otherwise.
     */
    public boolean isLazyEnabled() {
        return true;
    }

    /**
     * Whether the content view has been inflated.
     */
    public boolean isViewInflated() {
        return viewInflated;
    }

    /**
     * Check if Fragment is shown or not.
     */
    public boolean isShownToUser() {
        return shownToUser;
    }

    /**
     * Calls {@link #lazyLoad()} once the content is inflated and shown, if a load is required or
     * pending.
     */
    protected void loadDataIfNeeded() {
        // Flags are cleared before lazyLoad, so a call made from inside lazyLoad does not load
        // again.
        if (isViewInflated() && isShownToUser() && (pendingLoad || isLoadRequired())) {
            pendingLoad = false;
            loadRequired = false;
            lazyLoad();
        }
    }

    public abstract void lazyLoad();


    abstract protected View createView(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState);


}
