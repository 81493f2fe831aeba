/*
 * Shows a text notice pinned to the top of an activity's content view and removes it after a delay
 * or on a tap. show builds a vertical panel with a title line and a content line, adds it to
 * android.R.id.content with TOP gravity, and schedules hide on a main-looper Handler. The
 * singleton keeps the shown view in current so that hide can later detach it from its parent.
 * buildNotify turns a push payload map into a TopNotify.
 */
package com.beltetix.hila.notice;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Top-of-screen notices: one at a time over the current activity's content, gone after its
 * duration or when tapped. Push payloads that carry a notice become a TopNotify.
 */
public class NoticeManager {
    private static final NoticeManager INSTANCE = new NoticeManager();
    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread. hide clears every
     * pending message on this handler, which also cancels the timer of a notice that has been
     * replaced.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View current;

    public static NoticeManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, TopNotify notify, long durationMillis) {
        if (activity == null || notify == null) {
            return;
        }
        // Removes the previous notice and its pending timer first, so a new notice never shares
        // the screen with an older one or gets removed early by the older one's timer.
        hide();
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xE0222222);
        // Converts 12dp to pixels, for example 36 px at density 3.0.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        // The nickname stands in when the title is null or empty. If both are empty, addText adds
        // no first line at all.
        addText(view, TextUtils.isEmpty(notify.getTitle()) ? notify.getNickName() : notify.getTitle(), 16);
        addText(view, notify.getContent(), 14);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hide();
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        current = view;
        handler.postDelayed(new Runnable() {
            public void run() {
                hide();
            }
        }, durationMillis);
    }

    private static void addText(LinearLayout parent, String text, int sp) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        parent.addView(view);
    }

    public void hide() {
        handler.removeCallbacksAndMessages(null);
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private static String str(Object value) {
        return value == null ? null : value.toString();
    }

    /** The notice a push payload carries (its "type" and "content"), or null when it has none. */
    public TopNotify buildNotify(Map payload) {
        if (payload == null || payload.get("type") == null || payload.get("content") == null) {
            return null;
        }
        TopNotify notify = new TopNotify();
        try {
            // String.valueOf lets the type arrive as a number or a string, such as 404 or "404". A
            // value like "4.0" fails Integer.valueOf, and the whole notice is dropped.
            notify.setType(Integer.valueOf(String.valueOf(payload.get("type"))));
        } catch (NumberFormatException e) {
            return null;
        }
        notify.setUid(str(payload.get("uid")));
        notify.setNickName(str(payload.get("nickname")));
        notify.setContent(String.valueOf(payload.get("content")));
        notify.setAppFaceUrl(str(payload.get("appFaceUrl")));
        notify.setImageUrl(str(payload.get("imageUrl")));
        notify.setTitle(str(payload.get("title")));
        notify.setValue(str(payload.get("value")));
        notify.setAppfaceNum(str(payload.get("appfaceNum")));
        return notify;
    }
}
