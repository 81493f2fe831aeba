package com.zenroro.club.sv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An input bar that switches between the soft keyboard and its own input pane (phrases), so that
 * at most one of them is open; the listener hears the keyboard open and close.
 */
public class SmoothInputLayout extends LinearLayout {
    public interface KeyboardChangeListener {
        void onKeyboardChanged(boolean visible);
    }

    private KeyboardChangeListener listener;
    private boolean keyboardOpen;
    private boolean inputPaneOpen;

    public SmoothInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardChangeListener(KeyboardChangeListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    public boolean isInputPaneOpen() {
        return inputPaneOpen;
    }

    public void showKeyboard() {
        inputPaneOpen = false;
        EditText input = findInput(this);
        if (input != null) {
            input.requestFocus();
            imm().showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
        setKeyboardOpen(true);
    }

    /** Closes the keyboard; clearFocus also takes the focus off the text field. */
    public void closeKeyboard(boolean clearFocus) {
        EditText input = findInput(this);
        if (input != null) {
            imm().hideSoftInputFromWindow(input.getWindowToken(), 0);
            if (clearFocus) {
                input.clearFocus();
            }
        }
        setKeyboardOpen(false);
    }

    /** Opens the input pane in place of the keyboard; focus keeps the text field focused. */
    public void showInputPane(boolean focus) {
        inputPaneOpen = true;
        closeKeyboard(!focus);
    }

    private void setKeyboardOpen(boolean open) {
        if (keyboardOpen != open) {
            keyboardOpen = open;
            if (listener != null) {
                listener.onKeyboardChanged(open);
            }
        }
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText findInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findInput(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
