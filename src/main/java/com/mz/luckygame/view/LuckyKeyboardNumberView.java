/*
 * A single number key on a lucky-number keyboard that tracks its tag, its selection flag and a
 * coin amount. It picks a background drawable from those values and can show a coin label. Clicks
 * are not applied directly: they go to a SelectCallBack with the toggled state. updateSelect adds
 * or removes the tag in the shared BetCalculator singleton, and showCoin and refreshCoin take the
 * amount from BetCalculator.calcWin for this tag.
 */
package com.mz.luckygame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import game.core.GameSdk;
import game.core.R;
import app.luck.databinding.LuckyNumberViewBinding;
import game.core.BetCalculator;
import app.ui.helper.KeyboardDrawables;

public final class LuckyKeyboardNumberView extends FrameLayout implements View.OnClickListener {
  private LuckyNumberViewBinding binding;
  /**
   * Holds the last amount from calcWin, or 0; zero selects the disabled background in setCoin.
   */
  private int coin;
  private int numTag;
  /**
   * Only updateSelect keeps this flag in step with BetCalculator's lucky numbers; setSelect
   * changes the flag alone.
   */
  private boolean select;
  private LuckyKeyboardView.SelectCallBack selectCallBack;

  public LuckyKeyboardNumberView(Context context) {
    this(context, null);
  }

  public LuckyKeyboardNumberView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public LuckyKeyboardNumberView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    initView();
  }

  private void initView() {
    LuckyNumberViewBinding luckyNumberViewBinding =
        LuckyNumberViewBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
    this.binding = luckyNumberViewBinding;
    if (luckyNumberViewBinding != null) {
      ViewGroup rootView = luckyNumberViewBinding.container;
      if (rootView != null) {
        // The listener is set on the inflated container rather than on this FrameLayout.
        rootView.setOnClickListener(this);
      }
    }
  }

  public final int getCoin() {
    return this.coin;
  }

  public int getNumTag() {
    return this.numTag;
  }

  public final boolean getSelect() {
    return this.select;
  }

  public final LuckyKeyboardView.SelectCallBack getSelectCallBack() {
    return this.selectCallBack;
  }

  public final void hideCoin() {
    LuckyNumberViewBinding luckyNumberViewBinding = this.binding;
    if (luckyNumberViewBinding != null) {
      luckyNumberViewBinding.selectCoin.setVisibility(GONE);
    }
  }

  public final void refreshCoin() {
    if (!this.select) {
      // An unselected key removes its tag and drops coin to 0, but the label text is left as it
      // was.
      updateSelect(false);
      return;
    }
    setCoin(BetCalculator.getInstance().calcWin(this.numTag));
    LuckyNumberViewBinding luckyNumberViewBinding = this.binding;
    if (luckyNumberViewBinding != null) {
      luckyNumberViewBinding.numCoinView.setText(String.valueOf(this.coin));
    }
  }

  public final void reset() {
    resetAlpha();
    // Selection is cleared before setCoin(0), so the disabled background is looked up with select
    // false.
    updateSelect(false);
    hideCoin();
    setCoin(0);
  }

  public final void resetAlpha() {
    LuckyNumberViewBinding luckyNumberViewBinding = this.binding;
    if (luckyNumberViewBinding != null) {
      luckyNumberViewBinding.container.setAlpha(1.0F);
    }
  }

  public final void setCoin(int coin) {
    this.coin = coin;
    // For example, coin 0 uses queryDisImg(this, select, numTag) and coin 5 uses queryImgFromNum
    // with the same arguments.
    if (coin == 0) {
      LuckyNumberViewBinding luckyNumberViewBinding = this.binding;
      if (luckyNumberViewBinding == null) {
        return;
      }
      ViewGroup rootView = luckyNumberViewBinding.container;
      if (rootView == null) {
        return;
      }
      rootView.setBackgroundResource(
          KeyboardDrawables.queryDisImg(this, this.select, this.numTag));
    } else {
      LuckyNumberViewBinding luckyNumberViewBinding = this.binding;
      if (luckyNumberViewBinding == null) {
        return;
      }
      ViewGroup rootView = luckyNumberViewBinding.container;
      if (rootView == null) {
        return;
      }
      rootView.setBackgroundResource(
          KeyboardDrawables.queryImgFromNum(this, this.select, this.numTag));
    }
  }

  public final void setNumTag(int numTag) {
    this.numTag = numTag;
    LuckyNumberViewBinding luckyNumberViewBinding = this.binding;
    if (luckyNumberViewBinding != null) {
      ViewGroup rootView = luckyNumberViewBinding.container;
      if (rootView != null) {
        // This always uses the unselected image, whatever the current select value.
        rootView.setBackgroundResource(KeyboardDrawables.queryImgFromNum(this, false, numTag));
      }
    }
  }

  public final void setSelect(boolean select) {
    // Neither BetCalculator nor the background changes here; the next setCoin or updateBackground
    // uses the new value.
    this.select = select;
  }

  public final void setSelectCallBack(LuckyKeyboardView.SelectCallBack selectCallBack) {
    this.selectCallBack = selectCallBack;
  }

  /**
   * 展示下注金额
   */
  public final void showCoin() {
    // The amount is recomputed on each call; if calcWin returns 0, the disabled background is used
    // while the label stays visible.
    setCoin(BetCalculator.getInstance().calcWin(this.numTag));
    LuckyNumberViewBinding luckyNumberViewBinding = this.binding;
    if (luckyNumberViewBinding != null) {
      luckyNumberViewBinding.selectCoin.setVisibility(VISIBLE);
      luckyNumberViewBinding.numCoinView.setText(String.valueOf(this.coin));
    }
  }

  public final void updateBackground() {
    LuckyNumberViewBinding luckyNumberViewBinding = binding;
    if (luckyNumberViewBinding != null) {
      luckyNumberViewBinding.container.setBackgroundResource(
          KeyboardDrawables.queryWinImgFromNum(this, this.select, this.numTag));
      // The win image always shows fully opaque.
      luckyNumberViewBinding.container.setAlpha(1.0F);
    }
  }

  public void updateSelect(boolean select) {
    this.select = select;
    if (select) {
      // On deselect, the tag is removed before setCoin(0), and select is already false, so the
      // background reflects the unselected state.
      BetCalculator.getInstance().addLuckyNum(this.numTag);
    } else {
      BetCalculator.getInstance().removeLuckyNum(this.numTag);
      setCoin(0);
    }
  }

  @Override public void onClick(View v) {
    // at most 28 numbers may be selected
    if (BetCalculator.getInstance().getRoundInfo().getLucky_num().size() >= 28
        && !select) {
      GameSdk.getInstance().showToast(R.string.luck_un_select_more_num);
      return;
    }
    LuckyKeyboardView.SelectCallBack callBack = this.selectCallBack;
    if (callBack != null) {
      // Passes the requested new state; select itself is not changed here.
      callBack.onSelect(!this.select, this);
    }
  }
}
