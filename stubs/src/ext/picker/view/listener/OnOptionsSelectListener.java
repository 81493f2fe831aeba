// Stands in for the wheel picker library the app names ext.picker.view (options and date pickers
// shown as a bottom dialog), only the members this app calls.
package ext.picker.view.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
