/*
 * Static helpers that set the enter and exit animations for the next activity switch through
 * overridePendingTransition. That call takes effect only right after startActivity or finish.
 */
package com.zenroro.club.sv.ui;

import android.app.Activity;

import com.beltetix.hila.R;

public class ActivityTransitions {

    public static void fadeIn(Activity activity) {
        activity.overridePendingTransition(R.anim.page_alpha_in, R.anim.page_alpha_out);
    }

    /**
     * The first resource is the enter animation of the incoming activity and the second is the
     * exit animation of the outgoing one.
     */
    public static void slideOutToRight(Activity activity) {
        activity.overridePendingTransition(R.anim.page_none, R.anim.page_slide_out_to_right);
    }

    public static void slideInFromRight(Activity activity) {
        activity.overridePendingTransition(R.anim.page_slide_in_from_right, R.anim.page_none);
    }

    public static void slideOutToBottom(Activity activity) {
        activity.overridePendingTransition(R.anim.page_none, R.anim.page_slide_out_to_bottom);
    }

    public static void slideInFromBottom(Activity activity) {
        activity.overridePendingTransition(R.anim.page_slide_in_from_bottom, R.anim.page_none);
    }
}
