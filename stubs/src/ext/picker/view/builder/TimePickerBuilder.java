// Stands in for the wheel picker library the app names ext.picker.view (options and date pickers
// shown as a bottom dialog), only the members this app calls.
package ext.picker.view.builder;

import android.content.Context;

import ext.picker.view.listener.OnTimeSelectListener;
import ext.picker.view.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private String cancelText, submitText;
    private final OnTimeSelectListener listener;
    private Calendar date, start, end;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerView build() {
        TimePickerView v = new TimePickerView(context, listener, date, start, end);
        v.texts(cancelText, submitText);
        return v;
    }

    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { this.start = start; this.end = end; return this; }
    /**
     * Only the date, the range and the two button texts reach the picker here. setType and the
     * styling setters ignore their arguments, whereas the library applies them (setType picks
     * which time wheels show).
     */
    public TimePickerBuilder setType(boolean[] type) { return this; }
    public TimePickerBuilder isDialog(boolean b) { return this; }
    public TimePickerBuilder isCenterLabel(boolean b) { return this; }
    public TimePickerBuilder setCancelColor(int color) { return this; }
    public TimePickerBuilder setCancelText(String text) { cancelText = text; return this; }
    public TimePickerBuilder setContentTextSize(int sp) { return this; }
    public TimePickerBuilder setItemVisibleCount(int n) { return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float f) { return this; }
    public TimePickerBuilder setSubCalSize(int sp) { return this; }
    public TimePickerBuilder setSubmitColor(int color) { return this; }
    public TimePickerBuilder setSubmitText(String text) { submitText = text; return this; }
    public TimePickerBuilder setTextColorCenter(int color) { return this; }
    public TimePickerBuilder setTextColorOut(int color) { return this; }
    public TimePickerBuilder setTitleBgColor(int color) { return this; }
}
