package com.zenroro.club.sv.picker;

import android.content.Context;

import g.d.a.g.a;
import g.d.a.i.e_2;

import java.util.List;

public class PickerLauncher {

  /**
   * Builds a new picker on every call and keeps no reference to it.
   */
  public void show(Context context, List<?> options, int position, e_2 listener) {
    g.d.a.g.a builder = new a(context, listener);
    g.d.a.k.b pickerView = builder.a();
    pickerView.B(options);
    pickerView.D(position);
    pickerView.w();
  }
}
