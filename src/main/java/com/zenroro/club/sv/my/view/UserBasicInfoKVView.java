package com.zenroro.club.sv.my.view;

import android.content.Context;
import android.util.AttributeSet;

/** An editable profile field row; tapping it opens its editor. */
public class UserBasicInfoKVView extends UserInfoKVView {
    public UserBasicInfoKVView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValueText(String value) {
        setValueStr(value);
    }
}
