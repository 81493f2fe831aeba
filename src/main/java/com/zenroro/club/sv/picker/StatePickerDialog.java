/*
 * Wraps an options picker that lists emotion states from a string-array resource and shows itself
 * as a bottom dialog. The constructor does all the setup. selectIndex can then show the picker
 * again with a chosen row selected. A selection is sent to the listener as both its index and its
 * text.
 */
package com.zenroro.club.sv.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;

import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;

import java.util.Arrays;

public class StatePickerDialog {

  /**
   * Built once in the constructor and reused by each call to selectIndex.
   */
  private ext.picker.view.view.OptionsPickerView<String> pickerView;

  public StatePickerDialog(Context context, final OnStateSelectedListener listener) {

    // The lambda keeps this array, so the index it reports always matches the text it looks up,
    // even if resources change later.
    final String[] stringArray = context.getResources().getStringArray(R.array.emotion_state_list);

    //条件选择器
    ext.picker.view.builder.OptionsPickerBuilder builder = new ext.picker.view.builder.OptionsPickerBuilder(context,
            (options1, option2, options3, v) -> {
              //返回的分别是三个级别的选中位置
              listener.onStateSelected(options1, stringArray[options1]);
            });
    builder.isCenterLabel(true);
    builder.setItemVisibleCount(5);
    // This value is overwritten further down by the 2.1f call, which is the spacing that takes
    // effect.
    builder.setLineSpacingMultiplier(2.0f);
    builder.setTitleBgColor(AppContext.getContext().getResources().getColor(R.color.color_f5f5f5));
    builder.setCancelText(UserViewUtils.getString4(R.string.cancel));
    builder.setCancelColor(AppContext.getContext().getResources().getColor(R.color.black_light_333333));
    builder.setSubmitText(UserViewUtils.getString4(R.string.ok3));
    builder.setSubmitColor(AppContext.getContext().getResources().getColor(R.color.black_light_333333));
    builder.setSubCalSize(14);
    builder.setContentTextSize(18);
    builder.setTextColorCenter(AppContext.getContext().getResources().getColor(R.color.black_light_333333));
    builder.setTextColorOut(AppContext.getContext().getResources().getColor(R.color.gray_99));
    builder.setLineSpacingMultiplier(2.1f);
    builder.isDialog(true);
    pickerView = builder.build();
    // The picker shows the same array the listener reads from, so index i in the picker is
    // stringArray[i].
    pickerView.setPicker(Arrays.asList(stringArray));

    Dialog dialog = pickerView.getDialog();
    if (dialog != null) {
      // Full screen width, -2 (wrap content) for the height, and bottom gravity. The zero margins
      // below make it span the screen edge to edge.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels,
              -2, Gravity.BOTTOM);
      params.leftMargin = 0;
      params.rightMargin = 0;
      pickerView.getDialogContainerLayout().setLayoutParams(params);
      Window dialogWindow = dialog.getWindow();
      if (dialogWindow != null) {
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        dialogWindow.setDimAmount(0.3f);
      }
    }
  }

  /**
   * The row is selected before show. An index outside the array's range is handed to the picker
   * unchecked.
   */
  public void selectIndex(int index) {
    pickerView.setSelectOptions(index);
    pickerView.show();
  }

  public interface OnStateSelectedListener {
    void onStateSelected(int position, String state);
  }

}
