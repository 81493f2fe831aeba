// Stands in for the wheel picker library the app names ext.picker.view (options and date pickers
// shown as a bottom dialog), only the members this app calls.
package ext.picker.view.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
