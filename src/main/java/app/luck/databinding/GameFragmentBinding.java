/*
 * Binds the luck_layout_game_fragment layout, a RelativeLayout root with 36 required children, to
 * one object of typed, non-null fields. inflate builds the tree and passes it to bind. bind looks
 * up every child in a fixed order, casts it to its declared class, and either returns a complete
 * binding or throws a NullPointerException naming the first absent id. Several children are
 * project-specific or library classes, such as the Lucky and Intercept views and a Lottie
 * animation view, so the layout must declare exactly those classes under these ids. Otherwise bind
 * fails with a ClassCastException.
 */
package app.luck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mz.luckygame.view.InterceptConstraintLayout;
import com.mz.luckygame.view.LuckQuickNumberView;
import com.mz.luckygame.view.LuckyKeyboardView;
import com.mz.luckygame.view.LuckyNumberView;
import com.mz.luckygame.view.WinConstraintLayout;

import app.luck.R;

/**
 * Holds only references into one inflated tree. The fields stay valid as long as that tree is in
 * use, and a new tree needs a new bind call.
 */
public final class GameFragmentBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root as a RelativeLayout
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout betLockView;

  @NonNull
  public final TextView bettingCoin;

  @NonNull
  public final ImageView bettingImg;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final LinearLayout coinView;

  @NonNull
  public final Button gameBetAdd;

  @NonNull
  public final ConstraintLayout gameBetConfirm;

  @NonNull
  public final Button gameBetReduce;

  /**
   * Declared as the project's InterceptConstraintLayout rather than a plain ConstraintLayout, so
   * callers can use that subclass's own methods without casting.
   */
  @NonNull
  public final InterceptConstraintLayout gameBettingLayout;

  @NonNull
  public final ConstraintLayout gameCoinInfoLayout;

  @NonNull
  public final ImageView gameData;

  @NonNull
  public final ImageView gameHelp;

  @NonNull
  public final ImageView gameHistory;

  @NonNull
  public final LinearLayout gameInfo;

  @NonNull
  public final LinearLayout gameInfoLayout;

  /**
   * Typed as the project's keyboard view, so the layout must declare that exact class, or a
   * subclass, for game_keyboard_view.
   */
  @NonNull
  public final LuckyKeyboardView gameKeyboardView;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final ConstraintLayout gameMenuLayout;

  @NonNull
  public final TextView gameNumSelect;

  @NonNull
  public final TextView gameNumSelectTotal;

  @NonNull
  public final TextView gamePlayTimes;

  @NonNull
  public final TextView gamePlayingPeople;

  @NonNull
  public final ImageView gameRank;

  @NonNull
  public final TextView gameTotalCoin;

  @NonNull
  public final ImageView ivWinRecord;

  /**
   * Two distinct custom classes are bound here, LuckyNumberView for lucky_number_view and
   * LuckQuickNumberView for lucky_quick_name_view. The field names differ from the class names, so
   * match them by id when editing.
   */
  @NonNull
  public final LuckyNumberView luckyNumberView;

  @NonNull
  public final LuckQuickNumberView luckyQuickNameView;

  @NonNull
  public final TextView myCoin;

  @NonNull
  public final TextView myWinCoin;

  @NonNull
  public final FrameLayout outView;

  /**
   * Typed as plain View, so any widget class at touch_view binds without a cast.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvNoWin;

  @NonNull
  public final TextView tvSel;

  @NonNull
  public final TextView tvWinResult;

  /**
   * A Lottie animation view, from the Lottie library, so that library must be on the classpath
   * whenever this layout is inflated.
   */
  @NonNull
  public final LottieAnimationView winAnimView;

  @NonNull
  public final WinConstraintLayout winView;

  /**
   * Private, so the only way to get an instance is bind, which has already checked all 37
   * arguments, the root included, for null. The argument order must match the call in bind
   * exactly. Several arguments share a type, so swapping two TextViews would compile and silently
   * bind the wrong views.
   */
  private GameFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout betLockView,
      @NonNull TextView bettingCoin, @NonNull ImageView bettingImg, @NonNull ImageView coinImg,
      @NonNull LinearLayout coinView, @NonNull Button gameBetAdd,
      @NonNull ConstraintLayout gameBetConfirm, @NonNull Button gameBetReduce,
      @NonNull InterceptConstraintLayout gameBettingLayout,
      @NonNull ConstraintLayout gameCoinInfoLayout, @NonNull ImageView gameData,
      @NonNull ImageView gameHelp, @NonNull ImageView gameHistory, @NonNull LinearLayout gameInfo,
      @NonNull LinearLayout gameInfoLayout, @NonNull LuckyKeyboardView gameKeyboardView,
      @NonNull ConstraintLayout gameLayout, @NonNull ConstraintLayout gameMenuLayout,
      @NonNull TextView gameNumSelect, @NonNull TextView gameNumSelectTotal,
      @NonNull TextView gamePlayTimes, @NonNull TextView gamePlayingPeople,
      @NonNull ImageView gameRank, @NonNull TextView gameTotalCoin, @NonNull ImageView ivWinRecord,
      @NonNull LuckyNumberView luckyNumberView, @NonNull LuckQuickNumberView luckyQuickNameView,
      @NonNull TextView myCoin, @NonNull TextView myWinCoin, @NonNull FrameLayout outView,
      @NonNull View touchView, @NonNull TextView tvNoWin, @NonNull TextView tvSel,
      @NonNull TextView tvWinResult, @NonNull LottieAnimationView winAnimView,
      @NonNull WinConstraintLayout winView) {
    this.rootView = rootView;
    this.betLockView = betLockView;
    this.bettingCoin = bettingCoin;
    this.bettingImg = bettingImg;
    this.coinImg = coinImg;
    this.coinView = coinView;
    this.gameBetAdd = gameBetAdd;
    this.gameBetConfirm = gameBetConfirm;
    this.gameBetReduce = gameBetReduce;
    this.gameBettingLayout = gameBettingLayout;
    this.gameCoinInfoLayout = gameCoinInfoLayout;
    this.gameData = gameData;
    this.gameHelp = gameHelp;
    this.gameHistory = gameHistory;
    this.gameInfo = gameInfo;
    this.gameInfoLayout = gameInfoLayout;
    this.gameKeyboardView = gameKeyboardView;
    this.gameLayout = gameLayout;
    this.gameMenuLayout = gameMenuLayout;
    this.gameNumSelect = gameNumSelect;
    this.gameNumSelectTotal = gameNumSelectTotal;
    this.gamePlayTimes = gamePlayTimes;
    this.gamePlayingPeople = gamePlayingPeople;
    this.gameRank = gameRank;
    this.gameTotalCoin = gameTotalCoin;
    this.ivWinRecord = ivWinRecord;
    this.luckyNumberView = luckyNumberView;
    this.luckyQuickNameView = luckyQuickNameView;
    this.myCoin = myCoin;
    this.myWinCoin = myWinCoin;
    this.outView = outView;
    this.touchView = touchView;
    this.tvNoWin = tvNoWin;
    this.tvSel = tvSel;
    this.tvWinResult = tvWinResult;
    this.winAnimView = winAnimView;
    this.winView = winView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the root the parent's
    // layout params without adding it twice. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.luck_layout_game_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout missing any of the 36 ids fails right
    // here rather than later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static GameFragmentBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the first view that was not found.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their resource names. For example, if game_help
      // and win_view were both missing, game_help is checked 12th and win_view 36th, so the
      // message names game_help.
      id = R.id.bet_lock_view;
      // Each findViewById walks the tree from the root, which also matches the root itself. With
      // duplicate ids, the first view found wins, so keep every id unique in the layout.
      FrameLayout betLockView = (FrameLayout) rootView.findViewById(id);
      if (betLockView == null) {
        break missingId;
      }

      id = R.id.betting_coin;
      TextView bettingCoin = (TextView) rootView.findViewById(id);
      if (bettingCoin == null) {
        break missingId;
      }

      id = R.id.betting_img;
      ImageView bettingImg = (ImageView) rootView.findViewById(id);
      if (bettingImg == null) {
        break missingId;
      }

      id = R.id.coin_img;
      ImageView coinImg = (ImageView) rootView.findViewById(id);
      if (coinImg == null) {
        break missingId;
      }

      id = R.id.coin_view;
      LinearLayout coinView = (LinearLayout) rootView.findViewById(id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.game_bet_add;
      Button gameBetAdd = (Button) rootView.findViewById(id);
      if (gameBetAdd == null) {
        break missingId;
      }

      id = R.id.game_bet_confirm;
      // Bound as a ConstraintLayout, not a Button, even though its neighbours game_bet_add and
      // game_bet_reduce are Buttons.
      ConstraintLayout gameBetConfirm = (ConstraintLayout) rootView.findViewById(id);
      if (gameBetConfirm == null) {
        break missingId;
      }

      id = R.id.game_bet_reduce;
      Button gameBetReduce = (Button) rootView.findViewById(id);
      if (gameBetReduce == null) {
        break missingId;
      }

      id = R.id.game_betting_layout;
      // The cast fails with ClassCastException if the layout uses a plain ConstraintLayout here
      // instead of the subclass.
      InterceptConstraintLayout gameBettingLayout = (InterceptConstraintLayout) rootView.findViewById(id);
      if (gameBettingLayout == null) {
        break missingId;
      }

      id = R.id.game_coin_info_layout;
      ConstraintLayout gameCoinInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (gameCoinInfoLayout == null) {
        break missingId;
      }

      id = R.id.game_data;
      ImageView gameData = (ImageView) rootView.findViewById(id);
      if (gameData == null) {
        break missingId;
      }

      id = R.id.game_help;
      ImageView gameHelp = (ImageView) rootView.findViewById(id);
      if (gameHelp == null) {
        break missingId;
      }

      id = R.id.game_history;
      ImageView gameHistory = (ImageView) rootView.findViewById(id);
      if (gameHistory == null) {
        break missingId;
      }

      id = R.id.game_info;
      LinearLayout gameInfo = (LinearLayout) rootView.findViewById(id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.game_info_layout;
      LinearLayout gameInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = R.id.game_keyboard_view;
      LuckyKeyboardView gameKeyboardView = (LuckyKeyboardView) rootView.findViewById(id);
      if (gameKeyboardView == null) {
        break missingId;
      }

      id = R.id.game_layout;
      ConstraintLayout gameLayout = (ConstraintLayout) rootView.findViewById(id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.game_menu_layout;
      ConstraintLayout gameMenuLayout = (ConstraintLayout) rootView.findViewById(id);
      if (gameMenuLayout == null) {
        break missingId;
      }

      id = R.id.game_num_select;
      TextView gameNumSelect = (TextView) rootView.findViewById(id);
      if (gameNumSelect == null) {
        break missingId;
      }

      id = R.id.game_num_select_total;
      TextView gameNumSelectTotal = (TextView) rootView.findViewById(id);
      if (gameNumSelectTotal == null) {
        break missingId;
      }

      id = R.id.game_play_times;
      TextView gamePlayTimes = (TextView) rootView.findViewById(id);
      if (gamePlayTimes == null) {
        break missingId;
      }

      id = R.id.game_playing_people;
      TextView gamePlayingPeople = (TextView) rootView.findViewById(id);
      if (gamePlayingPeople == null) {
        break missingId;
      }

      id = R.id.game_rank;
      ImageView gameRank = (ImageView) rootView.findViewById(id);
      if (gameRank == null) {
        break missingId;
      }

      id = R.id.game_total_coin;
      TextView gameTotalCoin = (TextView) rootView.findViewById(id);
      if (gameTotalCoin == null) {
        break missingId;
      }

      id = R.id.iv_win_record;
      ImageView ivWinRecord = (ImageView) rootView.findViewById(id);
      if (ivWinRecord == null) {
        break missingId;
      }

      id = R.id.lucky_number_view;
      LuckyNumberView luckyNumberView = (LuckyNumberView) rootView.findViewById(id);
      if (luckyNumberView == null) {
        break missingId;
      }

      id = R.id.lucky_quick_name_view;
      LuckQuickNumberView luckyQuickNameView = (LuckQuickNumberView) rootView.findViewById(id);
      if (luckyQuickNameView == null) {
        break missingId;
      }

      id = R.id.my_coin;
      TextView myCoin = (TextView) rootView.findViewById(id);
      if (myCoin == null) {
        break missingId;
      }

      id = R.id.my_win_coin;
      TextView myWinCoin = (TextView) rootView.findViewById(id);
      if (myWinCoin == null) {
        break missingId;
      }

      id = R.id.out_view;
      FrameLayout outView = (FrameLayout) rootView.findViewById(id);
      if (outView == null) {
        break missingId;
      }

      id = R.id.touch_view;
      // The only lookup without a cast, matching the plain View field.
      View touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_no_win;
      TextView tvNoWin = (TextView) rootView.findViewById(id);
      if (tvNoWin == null) {
        break missingId;
      }

      id = R.id.tv_sel;
      TextView tvSel = (TextView) rootView.findViewById(id);
      if (tvSel == null) {
        break missingId;
      }

      id = R.id.tv_win_result;
      TextView tvWinResult = (TextView) rootView.findViewById(id);
      if (tvWinResult == null) {
        break missingId;
      }

      id = R.id.win_anim_view;
      // LottieAnimationView comes from the Lottie library. A plain ImageView at this id would fail
      // the cast.
      LottieAnimationView winAnimView = (LottieAnimationView) rootView.findViewById(id);
      if (winAnimView == null) {
        break missingId;
      }

      id = R.id.win_view;
      WinConstraintLayout winView = (WinConstraintLayout) rootView.findViewById(id);
      if (winView == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed. The root cast requires the layout's top-level
      // element to be a RelativeLayout.
      return new GameFragmentBinding((RelativeLayout) rootView, betLockView, bettingCoin,
          bettingImg, coinImg, coinView, gameBetAdd, gameBetConfirm, gameBetReduce,
          gameBettingLayout, gameCoinInfoLayout, gameData, gameHelp, gameHistory, gameInfo,
          gameInfoLayout, gameKeyboardView, gameLayout, gameMenuLayout, gameNumSelect,
          gameNumSelectTotal, gamePlayTimes, gamePlayingPeople, gameRank, gameTotalCoin,
          ivWinRecord, luckyNumberView, luckyQuickNameView, myCoin, myWinCoin, outView, touchView,
          tvNoWin, tvSel, tvWinResult, winAnimView, winView);
    }
    // Reached only through a break, so id still holds the first absent id. getResourceName expands
    // it into the full package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
