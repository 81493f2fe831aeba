/*
 * Receives the birthday confirmed in BirthdayPicker as a "yyyy/MM/dd" string.
 */
package com.zenroro.club.sv.datepicker;

public interface DateSelectListener {
    void onDateSelected(String date);
}
