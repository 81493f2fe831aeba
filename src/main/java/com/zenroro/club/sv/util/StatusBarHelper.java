/*
 * Configures one activity's window through a chain of setters and acts only when init or apply is
 * called. A fragment is resolved to its host activity. hideStatusBar makes the window full screen
 * and skips the rest. Otherwise the status bar turns transparent, content is laid out under it,
 * icons are dark when darkFont is set, and the title view is grown by the bar height.
 */
package com.zenroro.club.sv.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Immersive status bar: the content is laid out under a transparent status bar, with dark or
 * light icons; a title view is pushed down by the bar's height.
 */
public class StatusBarHelper {
    private final Activity activity;
    /**
     * With enabled false, init returns before touching the window, so the chained settings have no
     * effect.
     */
    private boolean enabled = true;
    private boolean darkFont;
    private boolean hideStatusBar;
    private View titleView;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /**
     * requireActivity throws when the fragment is not attached to an activity.
     */
    public static StatusBarHelper with(Fragment fragment) {
        return new StatusBarHelper(fragment.requireActivity());
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the dimension is not found, and then the height is taken as
        // 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public StatusBarHelper statusBarDarkFont(boolean dark) {
        this.darkFont = dark;
        return this;
    }

    /** alpha is for systems that can't draw dark icons; those aren't supported here. */
    public StatusBarHelper statusBarDarkFont(boolean dark, float alpha) {
        // The alpha argument is dropped. All the dark-font overloads only set darkFont.
        return statusBarDarkFont(dark);
    }

    public StatusBarHelper darkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public StatusBarHelper darkFont(boolean dark, float alpha) {
        return statusBarDarkFont(dark);
    }

    public StatusBarHelper setDarkMode(boolean dark, float alpha) {
        return statusBarDarkFont(dark);
    }

    public StatusBarHelper setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /** With the keyboard up, the window resizes so that inputs stay visible. */
    public StatusBarHelper keyboardEnable(boolean enable) {
        // false leaves the soft input mode as it already was.
        if (enable) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return this;
    }

    public StatusBarHelper hideStatusBar() {
        this.hideStatusBar = true;
        return this;
    }

    public StatusBarHelper titleBar(View view) {
        this.titleView = view;
        return this;
    }

    public StatusBarHelper titleView(View view) {
        return titleBar(view);
    }

    public void apply() {
        init();
    }

    public void init() {
        if (!enabled || activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Full screen takes precedence over the other settings: darkFont and titleView are not
        // applied in this case.
        if (hideStatusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN draws content under the status bar. LAYOUT_STABLE keeps those insets
        // fixed when the bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (titleView != null) {
            int height = getStatusBarHeight(activity);
            ViewGroup.LayoutParams lp = titleView.getLayoutParams();
            // Only a fixed pixel height is grown, for example 144 + 72 = 216. wrap_content and
            // match_parent are negative values and are left alone, so those views are padded only.
            if (lp != null && lp.height > 0) {
                lp.height += height;
                titleView.setLayoutParams(lp);
            }
            // The top padding grows by the bar height on each init, so a second call on the same
            // title view pushes it down again.
            titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + height,
                    titleView.getPaddingRight(), titleView.getPaddingBottom());
        }
    }
}
