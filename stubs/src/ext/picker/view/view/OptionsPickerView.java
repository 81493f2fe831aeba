// Stands in for the wheel picker library the app names ext.picker.view (options and date pickers
// shown as a bottom dialog), only the members this app calls.
// One wheel over a list of options.
package ext.picker.view.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import ext.picker.view.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private NumberPicker wheel;
    private List<T> options;
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> options) {
        this.options = options;
        if (wheel != null) fill();
    }

    public void setSelectOptions(int option) {
        selected = option;
        if (wheel != null) wheel.setValue(option);
    }

    public int getSelected() {
        return wheel != null ? wheel.getValue() : selected;
    }

    @Override
    protected View content() {
        wheel = new NumberPicker(context);
        fill();
        return wheel;
    }

    private void fill() {
        int n = options == null ? 0 : options.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) texts[i] = String.valueOf(options.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(selected, texts.length - 1));
    }

    @Override
    protected void onSubmit(View v) {
        // Reports the single wheel's index with 0 for the other two positions, which the library
        // fills from its second and third wheels.
        if (options != null && !options.isEmpty()) listener.onOptionsSelect(getSelected(), 0, 0, v);
    }
}
