// Stands in for the record button library's listener (named com.opensource.svgaplayer.record by
// the app): the button's state, 1 recording, 0 stopped.
package com.opensource.svgaplayer.record;

public interface OnRecordStateChangedListener {
    void onRecordStateChanged(int state);
}
