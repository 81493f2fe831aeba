// Stands in for the wheel picker library the app names ext.picker.view (options and date pickers
// shown as a bottom dialog), only the members this app calls.
// The picker's dialog: its content (a wheel) above a cancel and a confirm button.
package ext.picker.view.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class BasePickerView {
    protected final Context context;
    private Dialog dialog;
    private FrameLayout root;
    private LinearLayout container;
    String cancelText, submitText;

    public BasePickerView texts(String cancel, String submit) {
        cancelText = cancel;
        submitText = submit;
        return this;
    }

    protected BasePickerView(Context context) {
        this.context = context;
    }

    protected abstract View content();

    protected abstract void onSubmit(View v);

    /**
     * Builds a plain Dialog holding two stock Buttons, once, on first use. The library instead
     * shows its own title bar and slides the picker up from the bottom of the screen.
     */
    private void make() {
        if (dialog != null) return;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context), ok = new Button(context);
        cancel.setText(cancelText != null ? cancelText : context.getString(android.R.string.cancel));
        ok.setText(submitText != null ? submitText : context.getString(android.R.string.ok));
        bar.addView(cancel);
        bar.addView(ok);
        container.addView(bar);
        container.addView(content());
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    public Dialog getDialog() {
        make();
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        make();
        return container;
    }

    public void show() {
        make();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
