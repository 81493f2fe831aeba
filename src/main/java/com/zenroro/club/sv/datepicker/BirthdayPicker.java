/*
 * Shows a bottom-sheet wheel for picking a birthday, limited to years from 53 through 18 years
 * before the current one. The constructor parses an optional "yyyy/MM/dd" start date and keeps its
 * year inside that range. It then configures a year-month-day TimePickerView and styles its
 * dialog. On confirm, the date is stored and passed to the listener as a "yyyy/MM/dd" string.
 * show() reopens the wheel on the last stored date.
 */
package com.zenroro.club.sv.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;

import ext.picker.view.builder.TimePickerBuilder;
import ext.picker.view.listener.OnTimeSelectListener;
import ext.picker.view.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BirthdayPicker {
    private TimePickerView picker;
    private Date selectedDate;

    public BirthdayPicker(Context context, String initialDate, DateSelectListener listener) {
        // 计算日期范围
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, maxYear is Y-18 and minYear is Y-53, so the wheel spans 36
        // years.
        int maxYear = currentYear - 18;
        int minYear = maxYear - 35;
        int defaultYear = 1998;
        // Calendar months are zero-based, so 0 is January.
        int defaultMonth = 0;
        int defaultDay = 1;

        // 处理默认日期
        if (!TextUtils.isEmpty(initialDate)) {
            // Only a value with exactly three "/" parts is used; "1995/07/20" gives year 1995,
            // month 6 and day 20, and any other shape keeps the defaults. Integer.valueOf throws
            // NumberFormatException on a non-numeric part.
            String[] dates = initialDate.split("/");
            if (dates.length == 3) {
                defaultYear = Integer.valueOf(dates[0]);
                defaultMonth = Integer.valueOf(dates[1]) - 1;
                defaultDay = Integer.valueOf(dates[2]);
            }
        }
        // Only the year is clamped; the parsed month and day are kept. A lenient Calendar rolls an
        // oversized day into the next month.
        if (defaultYear > maxYear || defaultYear < minYear) {
            defaultYear = maxYear;
        }

        // 设置日期范围Calendar
        Calendar startDate = Calendar.getInstance();
        // Calendar.set(year, month, day) changes only the date fields and keeps the current time
        // of day.
        startDate.set(minYear, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(maxYear, 11, 31);

        // 设置当前选中日期
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(defaultYear, defaultMonth, defaultDay);
        // Seeds selectedDate so getFormattedDate and show() have a value before any confirmation.
        selectedDate = selectedCalendar.getTime();

        // 构建日期选择器
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 日期选择回调
                selectedDate = date;
                listener.onDateSelected(formatDate(date));
            }
        });

        // 基础配置 - 仅显示年月日
        builder.setType(new boolean[]{true, true, true, false, false, false}); // 只显示年月日
        builder.isCenterLabel(true);
        builder.setDate(selectedCalendar); // 设置初始时间
        builder.setRangDate(startDate, endDate); // 设置日期范围
        builder.setItemVisibleCount(5);
        builder.setLineSpacingMultiplier(2f);
        builder.setTitleBgColor(AppContext.getContext().getResources().getColor(R.color.color_f5f5f5));

        // Header和取消/确定按钮
        builder.setCancelText(UserViewUtils.getString4(R.string.cancel)); //取消按钮文字
        builder.setCancelColor(AppContext.getContext().getResources().getColor(R.color.black_light_333333));
        builder.setSubmitText(UserViewUtils.getString4(R.string.ok3)); //确定按钮文字
        builder.setSubmitColor(AppContext.getContext().getResources().getColor(R.color.black_light_333333));
        builder.setSubCalSize(14);
        builder.setContentTextSize(18);
        builder.setTextColorCenter(AppContext.getContext().getResources().getColor(R.color.black_light_333333));
        builder.setTextColorOut(AppContext.getContext().getResources().getColor(R.color.gray_99));
        builder.setLineSpacingMultiplier(2.1f);
        builder.isDialog(true);

        picker = builder.build();

        Dialog dialog = picker.getDialog();
        if (dialog != null) {
            // Makes the picker content full width and anchored to the bottom, with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            picker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private String formatDate(Date date) {
        // Uses the same pattern the constructor parses, so a returned string can be passed back as
        // initialDate.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }

    public void show() {
        // 设置默认选中时间
        Calendar calendar = Calendar.getInstance();
        // Re-applies the stored date so the wheel does not keep a scrolled but unconfirmed
        // position.
        calendar.setTime(selectedDate);
        picker.setDate(calendar);
        picker.show();
    }

    public String getFormattedDate() {
        return formatDate(selectedDate);
    }
}
