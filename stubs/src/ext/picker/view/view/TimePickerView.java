// Stands in for the wheel picker library the app names ext.picker.view (options and date pickers
// shown as a bottom dialog), only the members this app calls.
// A date wheel between a first and a last day.
package ext.picker.view.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import ext.picker.view.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private Calendar date = Calendar.getInstance();
    private DatePicker picker;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar start, Calendar end) {
        super(context);
        this.listener = listener;
        this.start = start;
        this.end = end;
        if (date != null) this.date = (Calendar) date.clone();
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
        if (picker != null) picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected View content() {
        picker = new DatePicker(context);
        if (start != null) picker.setMinDate(start.getTimeInMillis());
        if (end != null) picker.setMaxDate(end.getTimeInMillis());
        setDate(date);
        return picker;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        listener.onTimeSelect(c.getTime(), v);
    }
}
