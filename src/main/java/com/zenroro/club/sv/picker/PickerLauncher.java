/*
 * Opens an options picker with the given list, the given item pre-selected, and the listener's
 * callback; nothing from the picker is kept.
 */
package com.zenroro.club.sv.picker;

import android.content.Context;

import ext.picker.view.builder.OptionsPickerBuilder;
import ext.picker.view.listener.OnOptionsSelectListener;
import ext.picker.view.view.OptionsPickerView;

import java.util.List;

public class PickerLauncher {

  public void show(Context context, List<?> options, int position, OnOptionsSelectListener listener) {
    OptionsPickerBuilder builder = new OptionsPickerBuilder(context, listener);
    OptionsPickerView<Object> pickerView = builder.build();
    // Unchecked cast, so the options' elements are handed to the picker as they are.
    pickerView.setPicker((List<Object>) options);
    pickerView.setSelectOptions(position);
    pickerView.show();
  }
}
