/*
 * Wires the input bar from a root view. It hooks up the send, gift, game, video and sticker
 * buttons and adds one TextView button per session action, and every send goes through
 * container.proxy. reload can swap the container, and the listeners read the field when clicked,
 * so later clicks reach the new chat. Activity results fan out to every action, while
 * updateGamesList and updateAvState decide whether the game and video buttons show.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.beltetix.hila.R;
import com.dongtu.store.widget.DTStoreKeyboard;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.bean.EnergyQMDBean;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageContentHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.popuwindow.GiftDialog;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.bqmm.BQMMContent;
import com.zenroro.club.sv.dialog.TruthTipsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's input bar: text with a send button, the session's actions, stickers, gifts, games and
 * a video call button.
 */
public class InputPanel {
    /**
     * Kinds passed to interceptAction. This class only ever passes IMAGE_ACTION.
     */
    public enum InputEventType {
        IMAGE_ACTION, ACTION_VOICE
    }

    /**
     * interceptAction returning true stops the action's own onClick. eventAction gets the first
     * game's id when the game button is tapped.
     */
    public interface IInputPanelListner {
        boolean interceptAction(InputEventType eventType);

        void eventAction(int resId);
    }

    /**
     * Not final because reload replaces it.
     */
    private Container container;
    private final Context context;
    private final EditText editText;
    private final View gameButton;
    private final View videoButton;
    private final View stickerButton;
    private final View stickerLayout;
    private final List<BaseAction> actions;
    /**
     * Filled only by updateGamesList. The game button uses only its first entry.
     */
    private final List<EnergyQMDBean.Game> games = new ArrayList<>();
    private IInputPanelListner listener;
    /**
     * Created on the first gift tap and kept afterward. Until then, updateGiftCoin and
     * updateBackpack change nothing.
     */
    private GiftDialog giftDialog;

    public InputPanel(Container container, View rootView, List<BaseAction> actions, Context context) {
        this.container = container;
        this.context = context;
        this.actions = actions;
        editText = rootView.findViewById(R.id.editTextMessage);
        rootView.findViewById(R.id.buttonSendMessage).setOnClickListener(v -> sendText());
        rootView.findViewById(R.id.im_bottom_gift_btn).setOnClickListener(v -> showGifts());
        gameButton = rootView.findViewById(R.id.im_bottom_game_btn);
        gameButton.setOnClickListener(v -> {
            // A tap does nothing when there is no listener or no game.
            if (listener != null && !games.isEmpty()) {
                listener.eventAction(games.get(0).getId());
            }
        });
        videoButton = rootView.findViewById(R.id.im_bottom_video_btn);
        // Reads this.container at click time, so after reload the call goes to the new peer.
        videoButton.setOnClickListener(v -> this.container.proxy.startAudioVideoCall(CallType.VIDEO));
        stickerLayout = rootView.findViewById(R.id.emoticon_picker_layout);
        stickerButton = rootView.findViewById(R.id.im_bottom_expression_btn);
        stickerButton.setOnClickListener(v -> {
            // Hides the keyboard, then toggles the sticker picker. A VISIBLE picker becomes GONE,
            // and any other state, including INVISIBLE, becomes VISIBLE.
            hideInputKeyBord();
            stickerLayout.setVisibility(stickerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        ((DTStoreKeyboard) rootView.findViewById(R.id.emoticon_picker_view)).setSendListener((image, text) ->
                this.container.proxy.sendMessage(MessageContentHelper.createCustomBQMMDongTuMessage(this.container.account,
                        this.container.sessionType, BQMMContent.MSG_TYPE_STICKER, image.getId(), text, image), null));
        ViewGroup actionsLayout = rootView.findViewById(R.id.actionsLayout);
        // Each action gets the container before its button exists, so a click always finds one.
        // The button takes the action's view id and shows its icon above its title.
        for (BaseAction action : actions) {
            action.setContainer(container);
            TextView button = new TextView(context);
            button.setId(action.getViewId());
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setText(action.getTitleId());
            button.setOnClickListener(v -> {
                // The action runs when there is no listener or when the listener does not
                // intercept.
                if (listener == null || !listener.interceptAction(InputEventType.IMAGE_ACTION)) {
                    action.onClick();
                }
            });
            // Buttons are added in list order.
            actionsLayout.addView(button);
        }
    }

    private void sendText() {
        String text = editText.getText().toString();
        // Text that is empty or only whitespace is not sent. Other text goes as typed, untrimmed,
        // so " hi " is sent with its spaces, and the field is not cleared here.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        container.proxy.sendMessage(MessageBuilder.createTextMessage(container.account, container.sessionType, text), null);
    }

    private void showGifts() {
        if (giftDialog == null) {
            // One dialog per panel, with its listener set once. The listener reads the container
            // field when called, so after reload gifts and calls go to the new peer.
            giftDialog = new GiftDialog(context, false);
            giftDialog.setListener(new GiftDialog.GiftItemClickListener() {
                @Override
                public void sendGift(String giftId, int giftNum, int coin, String giftName, boolean isBackpack) {
                    container.proxy.sendGiftMessage(giftId, giftNum, coin, giftName, isBackpack);
                }

                @Override
                public void sendAVChatVideo() {
                    container.proxy.startAudioVideoCall(CallType.VIDEO);
                }
            });
        }
        // On every show, the header is refreshed with the current peer and avatar and the coins
        // are updated before the dialog appears.
        giftDialog.showTop(container.account, UserInfoHelper.getUserAppface(container.account));
        updateGiftCoin();
        giftDialog.show();
    }

    /** Stickers are offered where the session has them. */
    public void setCustomization(SessionCustomization customization) {
        // A null customization also hides the sticker button.
        stickerButton.setVisibility(customization != null && customization.withSticker ? View.VISIBLE : View.GONE);
    }

    public void setInputPanelListner(IInputPanelListner listener) {
        this.listener = listener;
    }

    public void reload(Container container, SessionCustomization customization) {
        // The panel and every action switch to the new container. The games list, the gift dialog
        // and the typed text stay as they were.
        this.container = container;
        for (BaseAction action : actions) {
            action.setContainer(container);
        }
    }

    public void clearInputText() {
        editText.setText("");
    }

    /** Hides the keyboard and the sticker picker; true when either was open. */
    public boolean collapse(boolean immediately) {
        // Null insets, as for a view that is not attached, count as a closed keyboard. Because &&
        // binds tighter than ||, open is true when the keyboard is visible or the picker is
        // VISIBLE.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(editText);
        boolean open = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())
                || stickerLayout.getVisibility() == View.VISIBLE;
        stickerLayout.setVisibility(View.GONE);
        hideInputKeyBord();
        return open;
    }

    public boolean hideInputKeyBord() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns false when no InputMethodManager is available, and otherwise the manager's own
        // result.
        return imm != null && imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void switchToTextLayout(boolean showKeyboard) {
        // Only focuses the field. The keyboard is not shown from here.
        editText.requestFocus();
    }

    public boolean isRecording() {
        return false;
    }

    public void onPause() {
        hideInputKeyBord();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every action sees every result, and each one filters by its own request codes, for
        // example 188 for ImageAction.
        for (BaseAction action : actions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void updateGiftCoin() {
        // A null bean or a dialog not yet created leaves the shown coins unchanged.
        EnergyQMDBean bean = container.proxy.getIMEnergyQMDBean();
        if (giftDialog != null && bean != null) {
            giftDialog.updateCoin(bean.getCoin(), bean.getGold());
        }
    }

    public void updateBackpack(int giftId, int num) {
        if (giftDialog != null) {
            giftDialog.updateBackpack(giftId, num);
        }
    }

    public void updateGamesList(List<EnergyQMDBean.Game> list) {
        // Replaces the whole list, and the list must not be null. An empty list hides the game
        // button, for example [] gives GONE.
        games.clear();
        games.addAll(list);
        gameButton.setVisibility(games.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** State 0 hides the video call button, 1 shows it. */
    public void updateAvState(int state) {
        // Any value other than 0 shows the button, so 2 shows it too.
        videoButton.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing.
     */
    public void updateSweetGifts(int sweetLevel) {
    }

    /**
     * Does nothing.
     */
    public void updateSweetSpecailPackageTips(int level) {
    }

    /** Opens the truth-or-dare prompt for this chat's peer. */
    public void trueWords() {
        // The panel's context must be an Activity, or the cast throws a ClassCastException.
        new TruthTipsDialog(container, (Activity) context, container.account, null).show();
    }
}
