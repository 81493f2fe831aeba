/*
 * Builds a betting keyboard of number cells from an inflated layout. It turns a chosen mode or a
 * list of indexes into cell selections, coin displays and a settled bet. Construction inflates the
 * layout, walks it recursively to gather every LuckyKeyboardNumberView in order, and gives each
 * cell its list index and one shared select callback. The mode methods and highlightNumbers share
 * one order: set each cell's selection, call settleBet on the BetCalculator singleton once, then
 * show or hide coins. When a cell reports a selection, the callback does the same for that one
 * cell, refreshes all coins, then classifies the round's lucky numbers and passes the matching
 * mode to the listener's removeListener.
 */
package com.mz.luckygame.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mz.luckygame.view.callback.KeyboardListener;

import game.core.R;
import game.core.BetCalculator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Touches are blocked while a round runs, and the whole view can be dimmed with a fade and later
 * restored by reset.
 */
public final class LuckyKeyboardView extends FrameLayout {
   /**
    * Holds the running alpha animation so that fadeOut and reset can cancel it before starting
    * over or restoring full opacity.
    */
   private ObjectAnimator fadeAnimator;
   private LinearLayout rootView;
   /**
    * Cells in layout traversal order, so that list index i is the index every mode, flipNumber and
    * highlightNumbers address. initView assigns it, and each later access is guarded by the Kotlin
    * uninitialized-property check.
    */
   private List<LuckyKeyboardNumberView> numberViews;

   /**
    * One callback instance is created per keyboard and handed to every cell during collection, so
    * all cells report back to this view.
    */
   private final LuckyKeyboardView.SelectCallBackImpl selectCallBack;
   /**
    * Receives the mode found after a cell selection; it may be null, and each call through it is
    * skipped when null.
    */
   private KeyboardListener gameAction;

   /**
    * Depth-first walk: a LinearLayout child is descended into, a number cell is appended, and any
    * other child is ignored. A null or childless container returns at once without touching the
    * list.
    */
   private final void collectNumberViews(ViewGroup container) {
      if (container != null && container.getChildCount() != 0) {
         int count = container.getChildCount();

         for(int i = 0; i < count; ++i) {
            View child = container.getChildAt(i);
            if (child instanceof LinearLayout) {
               // The recursive call appends nested cells before this container's later siblings,
               // which keeps the list in visual reading order.
               this.collectNumberViews((ViewGroup)child);
            } else if (child instanceof LuckyKeyboardNumberView) {
               List views = this.numberViews;
               if (this.numberViews == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("numberViews");
               }

               views.add(child);
            }
         }

         // This pass runs at the end of every call, nested ones included, so the tags and
         // callbacks are rewritten each time. Only the outermost call's pass covers the complete
         // list, which leaves each cell tagged with its final index.
         List views = this.numberViews;
         if (this.numberViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberViews");
         }

         count = views.size();

         // number views are tagged with their position in the keyboard
         for(int i = 0; i < count; ++i) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).setNumTag(i);
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).setSelectCallBack(this.selectCallBack);
         }

      }
   }

   /**
    * Must run after selectCallBack is assigned, because collection hands that field to each cell.
    */
   private final void initView() {
      // The final true attaches the inflated layout to this FrameLayout, which is why findViewById
      // on this can locate R.id.root.
      LayoutInflater.from(this.getContext()).inflate(R.layout.luck_layout_lucky_keyboard_number, this, true);
      View root = this.findViewById(R.id.root);
      Intrinsics.checkNotNullExpressionValue(root, "findViewById(R.id.root)");
      this.rootView = (LinearLayout)root;
      // The list is created before the walk. Otherwise the first cell found would hit the
      // uninitialized check in collectNumberViews.
      this.numberViews = new ArrayList();
      if (this.rootView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rootView");
      }

      this.collectNumberViews(this.rootView);
   }

   /**
    * Selects cells whose index is 14 or more and even, deselects the rest, settles the bet, then
    * shows coins only on the selected cells. Example with 28 cells: indexes 14, 16 … 26 are
    * chosen, 7 cells.
    */
   private final void applyBigEvenMode() {
      List views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      int count = views.size();

      int i;
      for(i = 0; i < count; ++i) {
         if (i >= 14 && i % 2 == 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(true);
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(false);
         }
      }

      // Settling sits between the two loops, so the bet is computed from the complete new
      // selection before any coin is shown or hidden.
      BetCalculator.getInstance().settleBet();
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      count = this.numberViews.size();

      for(i = 0; i < count; ++i) {
         if (i >= 14 && i % 2 == 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).showCoin();
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).hideCoin();
         }
      }

   }

   /**
    * Same three steps as the big-even mode, but the chosen cells are indexes of 14 or more that
    * are odd. Example with 28 cells: 15, 17 … 27.
    */
   private final void applyBigOddMode() {
      List views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      int count = views.size();

      int i;
      for(i = 0; i < count; ++i) {
         if (i >= 14 && i % 2 != 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(true);
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(false);
         }
      }

      BetCalculator.getInstance().settleBet();
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      count = this.numberViews.size();

      for(i = 0; i < count; ++i) {
         if (i >= 14 && i % 2 != 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).showCoin();
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).hideCoin();
         }
      }

   }

   /**
    * Chooses every index from 14 upward. With 28 cells that is 14 through 27, and with 14 or fewer
    * cells nothing is selected.
    */
   private final void applyBigMode() {
      List views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      int count = views.size();

      int i;
      for(i = 0; i < count; ++i) {
         if (i >= 14) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(true);
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(false);
         }
      }

      BetCalculator.getInstance().settleBet();
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      count = this.numberViews.size();

      for(i = 0; i < count; ++i) {
         if (i >= 14) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).showCoin();
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).hideCoin();
         }
      }

   }

   /**
    * Chooses every cell with an even index, starting at 0, across the whole list whatever its
    * size.
    */
   private final void applyEvenMode() {
      List views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      int count = views.size();

      int i;
      for(i = 0; i < count; ++i) {
         if (i % 2 == 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(true);
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(false);
         }
      }

      BetCalculator.getInstance().settleBet();
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      count = this.numberViews.size();

      for(i = 0; i < count; ++i) {
         if (i % 2 == 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).showCoin();
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).hideCoin();
         }
      }

   }

   /**
    * Chooses every cell with an odd index: 1, 3, 5 and so on up to the end of the list.
    */
   private final void applyOddMode() {
      List views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      int count = views.size();

      int i;
      for(i = 0; i < count; ++i) {
         if (i % 2 != 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(true);
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(false);
         }
      }

      BetCalculator.getInstance().settleBet();
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      count = this.numberViews.size();

      for(i = 0; i < count; ++i) {
         if (i % 2 != 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).showCoin();
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).hideCoin();
         }
      }

   }

   /**
    * Chooses even indexes no greater than 13, which means 0, 2 … 12: seven cells when the list is
    * long enough.
    */
   private final void applySmallEvenMode() {
      List views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      int count = views.size();

      int i;
      for(i = 0; i < count; ++i) {
         if (i <= 13 && i % 2 == 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(true);
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(false);
         }
      }

      BetCalculator.getInstance().settleBet();
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      count = this.numberViews.size();

      for(i = 0; i < count; ++i) {
         if (i <= 13 && i % 2 == 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).showCoin();
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).hideCoin();
         }
      }

   }

   /**
    * Chooses odd indexes no greater than 13: 1, 3 … 13, seven cells.
    */
   private final void applySmallOddMode() {
      List views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      int count = views.size();

      int i;
      for(i = 0; i < count; ++i) {
         if (i <= 13 && i % 2 != 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(true);
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(false);
         }
      }

      BetCalculator.getInstance().settleBet();
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      count = this.numberViews.size();

      for(i = 0; i < count; ++i) {
         if (i <= 13 && i % 2 != 0) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).showCoin();
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).hideCoin();
         }
      }

   }

   /**
    * Chooses indexes 0 through 13. Cells from 14 up are deselected and have their coins hidden.
    */
   private final void applySmallMode() {
      List views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      int count = views.size();

      int i;
      for(i = 0; i < count; ++i) {
         if (i <= 13) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(true);
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).updateSelect(false);
         }
      }

      BetCalculator.getInstance().settleBet();
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      count = this.numberViews.size();

      for(i = 0; i < count; ++i) {
         if (i <= 13) {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).showCoin();
         } else {
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            this.numberViews.get(i).hideCoin();
         }
      }

   }

   /**
    * Sums getCoin over all cells and returns 0 when the list is empty. The int sum has no overflow
    * check.
    */
   public final int getTotalCoin() {
      int total = 0;
      Collection views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         LuckyKeyboardNumberView view = (LuckyKeyboardNumberView)element;
         total = view.getCoin() + total;
      }

      return total;
   }

   /**
    * Dims the keyboard from alpha 1 to 0.4 over 500 ms. Any earlier animation is cancelled first,
    * so two fades never run at once.
    */
   public final void fadeOut() {
      // Runs only when the view is fully opaque. An already dimmed or mid-fade view is left as it
      // is, which stops repeated calls from restarting the fade.
      if (this.getAlpha() < 1.0F) {
      } else {
         if (this.fadeAnimator != null) {
            this.fadeAnimator.cancel();
         }

         this.fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0F, 0.4F});
         if (this.fadeAnimator != null) {
            this.fadeAnimator.setDuration(500L);
         }

         if (this.fadeAnimator != null) {
            this.fadeAnimator.start();
         }

      }
   }

   /**
    * number is a list index and must lie within 0 to size-1, or List.get throws
    * IndexOutOfBoundsException.
    */
   public final void flipNumber(int number) {
      List views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      ((LuckyKeyboardNumberView)views.get(number)).updateBackground();
   }

   /**
    * mode must be non-null, or checkNotNullParameter throws. UN has no case of its own, so it
    * falls to default and resets the keyboard.
    */
   public final void setMode(LuckyKeyboardView.KeyboardMode mode) {
      Intrinsics.checkNotNullParameter(mode, "mode");
      switch (mode) {
         case B:
            this.applyBigMode();
            break;
         case S:
            this.applySmallMode();
            break;
         case E:
            this.applyEvenMode();
            break;
         case O:
            this.applyOddMode();
            break;
         case SE:
            this.applySmallEvenMode();
            break;
         case SO:
            this.applySmallOddMode();
            break;
         case BE:
            this.applyBigEvenMode();
            break;
         case BO:
            this.applyBigOddMode();
            break;
         default:
            this.reset();
      }

   }

   /**
    * Asks every cell to refresh its coin display. The select callback calls this after each
    * single-cell change.
    */
   public void refreshAll() {
      Collection views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      Iterator iterator = views.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         LuckyKeyboardNumberView view = (LuckyKeyboardNumberView)element;
         view.refreshCoin();
      }

   }

   public final KeyboardListener getGameAction() {
      return this.gameAction;
   }

   /**
    * Cancels any fade, restores full opacity and resets each cell. Unlike the mode methods it does
    * not call settleBet.
    */
   public final void reset() {
      if (this.fadeAnimator != null) {
         this.fadeAnimator.cancel();
      }

      this.setAlpha(1.0F);
      int i = 0;
      List views = this.numberViews;
      if (this.numberViews == null) {
         Intrinsics.throwUninitializedPropertyAccessException("numberViews");
      }

      for(int count = views.size(); i < count; ++i) {
         if (this.numberViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberViews");
         }

         this.numberViews.get(i).reset();
      }

   }

   /**
    * A null list does nothing. Each entry is a cell index that must be in range. A repeated index
    * just selects the same cell again. The bet is settled once, after all selections and before
    * any coin is shown.
    */
   public final void highlightNumbers(List<Integer> numbers) {
      if (numbers != null) {
         Iterator iterator = numbers.iterator();

         while(iterator.hasNext()) {
            int index = ((Number)iterator.next()).intValue();
            List views = this.numberViews;
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            ((LuckyKeyboardNumberView)views.get(index)).updateSelect(true);
         }

         BetCalculator.getInstance().settleBet();
         iterator = numbers.iterator();

         while(iterator.hasNext()) {
            int element = ((Number)iterator.next()).intValue();
            List views = this.numberViews;
            if (this.numberViews == null) {
               Intrinsics.throwUninitializedPropertyAccessException("numberViews");
            }

            ((LuckyKeyboardNumberView)views.get(element)).showCoin();
         }
      }

   }

   /**
    * Returning true while BetCalculator reports a running round keeps touch events away from the
    * number cells, so selections cannot change mid-round.
    */
   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      return BetCalculator.getInstance().isRunning() ? true : super.onInterceptTouchEvent(ev);
   }

   public final void setGameAction(KeyboardListener gameAction) {
      this.gameAction = gameAction;
   }

   /**
    * In each constructor the callback is built before initView, because collection hands it to
    * every cell.
    */
   public LuckyKeyboardView(Context context) {
      super(context);
      this.selectCallBack = new LuckyKeyboardView.SelectCallBackImpl(this);
      this.initView();
   }

   public LuckyKeyboardView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.selectCallBack = new LuckyKeyboardView.SelectCallBackImpl(this);
      this.initView();
   }

   public LuckyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.selectCallBack = new LuckyKeyboardView.SelectCallBackImpl(this);
      this.initView();
   }

   /**
    * Contract through which a cell reports its new selection state and itself.
    */
   public interface SelectCallBack {
      void onSelect(boolean isSelect, LuckyKeyboardNumberView numView);
   }

   /**
    * Betting modes used by setMode and by the callback's classification. UN is passed when the
    * lucky numbers match no single category.
    */
   public static enum KeyboardMode {
      S,
      B,
      E,
      O,
      SO,
      SE,
      BE,
      BO,
      UN;
   }

   /**
    * Holds its keyboard so that it can refresh every coin and reach the current game listener
    * after a single cell changes.
    */
   public static final class SelectCallBackImpl implements SelectCallBack {
      final LuckyKeyboardView keyboardView;

      @Override
      public void onSelect(boolean isSelect, LuckyKeyboardNumberView numView) {
         Log.d("selectCallBack", BetCalculator.getInstance().getRoundInfo().getLucky_num().toString());
         numView.updateSelect(isSelect);
         BetCalculator.getInstance().settleBet();
         if (isSelect) {
            numView.showCoin();
         } else {
            numView.hideCoin();
         }

         this.keyboardView.refreshAll();
         Log.d("selectCallBack", BetCalculator.getInstance().getRoundInfo().getLucky_num().toString());
         // The classification below reads the lucky numbers from the round info after settleBet,
         // not from the keyboard's own selection state.
         int count = BetCalculator.getInstance().getRoundInfo().getLucky_num().size();
         int smallCount = 0;
         int bigCount = 0;
         int oddCount = 0;
         int evenCount = 0;
         int bigEvenCount = 0;
         int bigOddCount = 0;
         int smallEvenCount = 0;
         int smallOddCount = 0;
         Iterable luckyNumbers = BetCalculator.getInstance().getRoundInfo().getLucky_num();
         Iterator iterator = luckyNumbers.iterator();

         // numbers up to 13 count as small, the rest as big
         while(iterator.hasNext()) {
            Integer number = (Integer)iterator.next();
            // Each number adds to one size count, one parity count and one combined count. For
            // example, 16 raises bigCount, evenCount and bigEvenCount.
            if (number <= 13) {
               ++smallCount;
               if (number % 2 == 0) {
                  ++evenCount;
                  ++smallEvenCount;
               } else {
                  ++oddCount;
                  ++smallOddCount;
               }
            } else {
               ++bigCount;
               if (number % 2 == 0) {
                  ++evenCount;
                  ++bigEvenCount;
               } else {
                  ++oddCount;
                  ++bigOddCount;
               }
            }
         }

         KeyboardListener listener;
         // A set of exactly 7 is matched only against the four combined categories, in this order:
         // BE, BO, SE, SO. Example: 14, 16, 18, 20, 22, 24, 26 give bigEvenCount 7, so BE is
         // reported.
         if (count == 7) {
            if (count == bigEvenCount) {
               listener = this.keyboardView.getGameAction();
               if (listener != null) {
                  listener.removeListener(LuckyKeyboardView.KeyboardMode.BE);
               }
            } else if (count == bigOddCount) {
               listener = this.keyboardView.getGameAction();
               if (listener != null) {
                  listener.removeListener(LuckyKeyboardView.KeyboardMode.BO);
               }
            } else if (count == smallEvenCount) {
               listener = this.keyboardView.getGameAction();
               if (listener != null) {
                  listener.removeListener(LuckyKeyboardView.KeyboardMode.SE);
               }
            } else if (count == smallOddCount) {
               listener = this.keyboardView.getGameAction();
               if (listener != null) {
                  listener.removeListener(LuckyKeyboardView.KeyboardMode.SO);
               }
            } else {
               listener = this.keyboardView.getGameAction();
               if (listener != null) {
                  listener.removeListener(LuckyKeyboardView.KeyboardMode.UN);
               }
            }
         } else if (count == 14) {
            // A set of exactly 14 is checked against size first, then parity, in the order B, S,
            // O, E. If all 14 are big, B wins even when they also share a parity.
            if (count == bigCount) {
               listener = this.keyboardView.getGameAction();
               if (listener != null) {
                  listener.removeListener(LuckyKeyboardView.KeyboardMode.B);
               }
            } else if (count == smallCount) {
               listener = this.keyboardView.getGameAction();
               if (listener != null) {
                  listener.removeListener(LuckyKeyboardView.KeyboardMode.S);
               }
            } else if (count == oddCount) {
               listener = this.keyboardView.getGameAction();
               if (listener != null) {
                  listener.removeListener(LuckyKeyboardView.KeyboardMode.O);
               }
            } else if (count == evenCount) {
               listener = this.keyboardView.getGameAction();
               if (listener != null) {
                  listener.removeListener(LuckyKeyboardView.KeyboardMode.E);
               }
            } else {
               listener = this.keyboardView.getGameAction();
               if (listener != null) {
                  listener.removeListener(LuckyKeyboardView.KeyboardMode.UN);
               }
            }
         } else {
            // Any other count, including 0, reports UN.
            listener = this.keyboardView.getGameAction();
            if (listener != null) {
               listener.removeListener(LuckyKeyboardView.KeyboardMode.UN);
            }
         }

      }

      SelectCallBackImpl(LuckyKeyboardView keyboardView) {
         this.keyboardView = keyboardView;
      }
   }
}
