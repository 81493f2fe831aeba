/*
 * Text block that collapses long content to a fixed number of lines and shows a toggle label for
 * expanding and collapsing. The line limit and spacing come from XML attributes, and only the two
 * attribute-aware constructors read them. setText checks the laid-out line count just before the
 * next draw to decide whether the toggle is needed. The expanded flag is kept across setText
 * calls, so a reused view restores the state the caller sets with setExpand. Toggle taps update
 * that flag and then notify the optional listener.
 */
package com.zenroro.club.sv.dynamic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.text.SpanTouchMethod;
import com.beltetix.hila.R;

public class ExpandTextView extends LinearLayout {

    private TextView contentText;
    private TextView plusButton;

    /**
     * Defaults to 3 when read from attributes. It stays 0 with the one-argument constructor, and
     * then no limit is applied and the toggle never shows.
     */
    private int maxLines;
    private int lineSpacing;
    private boolean expanded;
    private String collapseText = UserViewUtils.getString4(R.string.collapse);
    private String fullText = UserViewUtils.getString4(R.string.full_text);
    private ExpandStatusListener statusListener;

    public ExpandTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

    private void readAttributes(AttributeSet attrs) {

        // Indices 1 and 0 are positions within R.styleable.ExpandTextView.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ExpandTextView,
                0, 0);

        try {
            // Default is 3 lines, and line spacing defaults to 0 pixels.
            maxLines = a.getInt(1, 3);
            lineSpacing = a.getDimensionPixelOffset(0, 0);
        } finally {
            // The TypedArray is recycled in finally so it is released even if reading a value
            // throws.
            a.recycle();
        }
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_magic_text, this);
        contentText = findViewById(R.id.contentText);

        // Each setting is applied only when positive, so a zero value leaves the TextView's own
        // default.
        if (maxLines > 0) {
            contentText.setMaxLines(maxLines);
        }

        if (lineSpacing > 0) {
            // The value is extra spacing in pixels added to each line, with the multiplier left at
            // 1.
            contentText.setLineSpacing(lineSpacing, 1f);
        }

        plusButton = findViewById(R.id.textPlus);
        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is trimmed and compared with the literal. A match expands to unlimited
                // lines and shows collapseText, and any other label collapses back to maxLines.
                if ("全文".equals(plusButton.getText().toString().trim())) {
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    plusButton.setText(collapseText);
                    setExpand(true);
                } else {
                    contentText.setMaxLines(maxLines);
                    plusButton.setText(fullText);
                    setExpand(false);
                }
                // The listener is called after the flag changes, so it receives the new state.
                if (statusListener != null) {
                    statusListener.onExpandChanged(isExpanded());
                }
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpand(boolean expand) {
        expanded = expand;
    }

    public void setExpandStatusListener(ExpandStatusListener expandStatusListener) {
        statusListener = expandStatusListener;
    }

    /**
     * The pre-draw listener is added before the text is set because the line count is only known
     * after layout. It removes itself on first run so it acts once per setText. For example, with
     * maxLines 3 and text laying out to 5 lines, the toggle shows and the text is cut to 3 lines
     * unless expanded. With 2 lines the toggle is hidden.
     */
    public void setText(CharSequence text) {
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                if (maxLines > 0 && contentText.getLineCount() > maxLines) {
                    if (expanded) {
                        contentText.setMaxLines(Integer.MAX_VALUE);
                        plusButton.setText(collapseText);
                    } else {
                        contentText.setMaxLines(maxLines);
                        plusButton.setText(fullText);
                    }
                    plusButton.setVisibility(VISIBLE);
                } else {
                    plusButton.setVisibility(GONE);
                }
                // Returning true lets the current draw go ahead with the new line limit.
                return true;
            }
        });
        contentText.setText(text);
        // A new movement method using the gray_cc colour is created and set on every call.
        SpanTouchMethod touchMethod = new SpanTouchMethod(getResources().getColor(R.color.gray_cc));
        contentText.setMovementMethod(touchMethod);
    }

    public interface ExpandStatusListener {
        void onExpandChanged(boolean isExpanded);
    }

}
