// Stands in for the Dongtu sticker-store SDK's text box (com.dongtu.store.widget.DTStoreEditView):
// a plain EditText, since the app here only types and reads text in it.
package com.dongtu.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class DTStoreEditView extends EditText {

    public DTStoreEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
