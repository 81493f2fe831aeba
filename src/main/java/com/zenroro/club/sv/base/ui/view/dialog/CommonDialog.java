/*
 * Builds a general-purpose dialog whose body, title and up to two buttons are filled in through
 * chained setters that each return the dialog. The constructor inflates a fixed layout and sizes
 * the window from a cached width. The content area and the bottom button bar keep the layout's own
 * visibility until a setter turns them on. setMessage and setContent replace the body. The button
 * setters show the bottom bar and its line, and show the divider once both buttons are visible.
 */
package com.zenroro.club.sv.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.club.sv.util.CachedSizes;
import com.beltetix.hila.R;

public class CommonDialog extends Dialog {

    private Window window = null;

    /**
     * 主内容布局
     */
    private LinearLayout contentLayout;

    /**
     * 确定按钮
     */
    private Button positiveButton;
    /**
     * 取消按钮
     */
    private Button negativeButton;

    /**
     * 中间分隔线
     */
    private View buttonLine;

    /**
     * 底部分隔线
     */
    private View bottomLine;

    /**
     * 底部按钮布局
     */
    private LinearLayout bottomLayout = null;

    /**
     * 顶部图片
     */
    private ImageView topImage;

    /**
     * Used by setMessage to inflate a new text row on each call.
     */
    private LayoutInflater inflater = null;

    private DisplayMetrics metrics = null;

    /**
     * Pixel width given to views passed through setContent; computed once in initDialog.
     */
    private int contentWidth;

    public CommonDialog(Context context) {
        super(context, R.style.msDialogTheme);
        initDialog(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Runs from the constructor after the field initializers, so contentParams is already built
     * when it is applied to the content and bottom layouts here.
     */
    private void initDialog(Context context, int width, int height) {
        window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setContentView(R.layout.dialog_default);

        metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) CachedSizes.cachedRatio;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Content width is the window width minus 90 dp. With a cached width of 900 px and a
        // density of 3, that is 900 - 270 = 630 px.
        contentWidth = (int) (CachedSizes.cachedRatio - 90 * metrics.density);
        window.setAttributes(lp);

        inflater = LayoutInflater.from(context);
        contentLayout = (LinearLayout) findViewById(R.id.dialog_content_main);
        contentLayout.setLayoutParams(contentParams);

        positiveButton = (Button) findViewById(R.id.dialog_positive_button);
        negativeButton = (Button) findViewById(R.id.dialog_negative_button);
        buttonLine = findViewById(R.id.dialog_button_line);
        bottomLine = findViewById(R.id.dialog_bottom_line);
        bottomLayout = (LinearLayout) findViewById(R.id.dialog_bottom);
        bottomLayout.setLayoutParams(contentParams);

        topImage = (ImageView) findViewById(R.id.dialog_top_img);
    }

    /**
     * Inflates a fresh text row on each call and routes it through setContent, so it replaces any
     * earlier message or custom content.
     */
    public CommonDialog setMessage(CharSequence message) {
        TextView textView = (TextView) inflater.inflate(R.layout.dialog_textview, null);
        textView.setText(message);
        setContent(textView);
        return this;
    }

    /**
     * Shows this button, the bottom bar and its line. The divider appears only if the positive
     * button is already visible, so calling both setters in either order ends with the divider
     * shown.
     */
    public CommonDialog setNegativeListener(View.OnClickListener listener) {
        negativeButton.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(listener);
        if (positiveButton.getVisibility() == View.VISIBLE) {
            buttonLine.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CommonDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        negativeButton.setText(text);
        setNegativeListener(listener);
        return this;
    }

    /**
     * Mirrors setNegativeListener; the visibility check here covers the case where the negative
     * button was set first.
     */
    public CommonDialog setPositiveListener(View.OnClickListener listener) {
        positiveButton.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.VISIBLE);
        if (negativeButton.getVisibility() == View.VISIBLE) {
            buttonLine.setVisibility(View.VISIBLE);
        }
        positiveButton.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        positiveButton.setText(text);
        setPositiveListener(listener);
        return this;
    }

    /**
     * The title view is looked up on each call and made visible, so it stays as the layout has it
     * unless this is called.
     */
    public CommonDialog setTopTitle(CharSequence title) {
        TextView textView = (TextView) findViewById(R.id.dialog_top_title);
        textView.setText(title);
        textView.setVisibility(View.VISIBLE);
        return this;
    }


    /**
     * Shared by the content and bottom layouts: full parent width, wrapped height.
     */
    private LinearLayout.LayoutParams contentParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * 设置正文的布局
     */
    public CommonDialog setContent(View view) {
        // Wraps the view at contentWidth rather than full width, then delegates to addContent.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        return addContent(view, params);
    }

    /**
     * Clears the content layout before adding, so it holds only the last view given. Callers can
     * pass their own layout params to get a width other than contentWidth.
     */
    public CommonDialog addContent(View view, LinearLayout.LayoutParams params) {
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.removeAllViews();
        contentLayout.addView(view, params);
        return this;
    }

}
