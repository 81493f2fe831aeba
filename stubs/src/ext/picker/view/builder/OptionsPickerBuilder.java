// Stands in for the wheel picker library the app names ext.picker.view (options and date pickers
// shown as a bottom dialog), only the members this app calls.
package ext.picker.view.builder;

import android.content.Context;

import ext.picker.view.listener.OnOptionsSelectListener;
import ext.picker.view.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private String cancelText, submitText;
    private final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> v = new OptionsPickerView<>(context, listener);
        v.texts(cancelText, submitText);
        return v;
    }

    /**
     * This setter and all the others except setCancelText and setSubmitText ignore their argument
     * here and change nothing. The library's builder stores each value for the picker it builds.
     */
    public OptionsPickerBuilder isDialog(boolean b) { return this; }
    public OptionsPickerBuilder isCenterLabel(boolean b) { return this; }
    public OptionsPickerBuilder setCancelColor(int color) { return this; }
    public OptionsPickerBuilder setCancelText(String text) { cancelText = text; return this; }
    public OptionsPickerBuilder setContentTextSize(int sp) { return this; }
    public OptionsPickerBuilder setItemVisibleCount(int n) { return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float f) { return this; }
    public OptionsPickerBuilder setSubCalSize(int sp) { return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { return this; }
    public OptionsPickerBuilder setSubmitText(String text) { submitText = text; return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { return this; }
}
