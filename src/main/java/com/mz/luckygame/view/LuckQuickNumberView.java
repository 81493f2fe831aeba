/*
 * A four-key S/B/E/O picker where one of S or B can be combined with one of E or O, and each
 * change is reported to a KeyboardListener. Clicks and callers go through selectMode, which keeps
 * selectedModes in step with each key's background drawable. A key's opposite (S against B, E
 * against O) is swapped out rather than added alongside it. The listener gets addListener with a
 * single or combined mode (SE, SO, BE, BO), onHide when the last key is deselected, and onShow
 * from presetMode. reset and clearAll empty the selection; reset also dims the inflated root to
 * 40% opacity, while clearAll restores it.
 */
package com.mz.luckygame.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mz.luckygame.view.callback.KeyboardListener;

import game.core.R;
import game.core.GameSdk;
import game.core.BetCalculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description S、E、B、O
 */
public final class LuckQuickNumberView extends FrameLayout implements View.OnClickListener {

    /**
     * Receiver of selection changes; while null, changes only update the key drawables.
     */
    private KeyboardListener gameAction;
    /**
     * Holds the selected single modes in click order; 2 is only the initial capacity.
     * notifyCombination accepts either order.
     */
    private final List<LuckyKeyboardView.KeyboardMode> selectedModes = new ArrayList<>(2);
    private ImageView viewO;
    private ImageView viewE;
    private ImageView viewB;
    private ImageView viewS;
    private View rootView;
    /**
     * Dimming animation on rootView, started by reset and cancelled by clearAll.
     */
    private ObjectAnimator alphaAnimator;
    /**
     * Lazily created id-to-view map filled by findCachedView.
     */
    private HashMap viewCache;

    public LuckQuickNumberView(Context context) {
        this(context, null);
    }

    public LuckQuickNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckQuickNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this FrameLayout, so
     * findViewById on this finds them. All four keys send their clicks to onClick, and these
     * fields must be set before any other method dereferences them.
     */
    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.luck_layout_lucky_quick_nuber, this, true);
        View findViewById = this.findViewById(R.id.num_s);
        viewS = (ImageView)findViewById;
        findViewById = this.findViewById(R.id.num_b);
        viewB = (ImageView)findViewById;
        findViewById = this.findViewById(R.id.num_e);
        viewE= (ImageView)findViewById;
        findViewById = this.findViewById(R.id.num_o);
        viewO = (ImageView)findViewById;
        findViewById = this.findViewById(R.id.root_view);
        rootView = findViewById;

        viewO.setOnClickListener(this);
        viewE.setOnClickListener(this);
        viewB.setOnClickListener(this);
        viewS.setOnClickListener(this);
    }

    /**
     * Sets the _sel or _nor drawable as the background of the key or keys belonging to a mode. A
     * combined mode updates both of its keys: SE with isSelect true sets num_s to
     * icon_number_s_sel and num_e to icon_number_e_sel. Any other mode returns before targetView
     * is used, leaving every key unchanged.
     */
    private final void setNumberIcon(boolean isSelect, LuckyKeyboardView.KeyboardMode type) {
        int icon;
        ImageView targetView;
        switch (type){
            case O:
                targetView = (ImageView)findCachedView(R.id.num_o);
                if(isSelect) icon = R.drawable.icon_number_o_sel;
                else icon = R.drawable.icon_number_o_nor;
                break;
            case E:
                targetView = (ImageView)findCachedView(R.id.num_e);
                if(isSelect) icon = R.drawable.icon_number_e_sel;
                else icon = R.drawable.icon_number_e_nor;
                break;
            case B:
                targetView = (ImageView)findCachedView(R.id.num_b);
                if(isSelect) icon = R.drawable.icon_number_b_sel;
                else icon = R.drawable.icon_number_b_nor;
                break;
            case S:
                targetView = (ImageView)findCachedView(R.id.num_s);
                if(isSelect) icon = R.drawable.icon_number_s_sel;
                else icon = R.drawable.icon_number_s_nor;
                break;
            case SE:
                ((ImageView)findCachedView(R.id.num_s)).setBackgroundResource(isSelect ? R.drawable.icon_number_s_sel : R.drawable.icon_number_s_nor);
                targetView = (ImageView)findCachedView(R.id.num_e);
                if(isSelect) icon = R.drawable.icon_number_e_sel;
                else icon = R.drawable.icon_number_e_nor;
                break;
            case SO:
                ((ImageView)findCachedView(R.id.num_s)).setBackgroundResource(isSelect ? R.drawable.icon_number_s_sel : R.drawable.icon_number_s_nor);
                targetView = (ImageView)findCachedView(R.id.num_o);
                if(isSelect) icon = R.drawable.icon_number_o_sel;
                else icon = R.drawable.icon_number_o_nor;
                break;
            case BE:
                ((ImageView)findCachedView(R.id.num_b)).setBackgroundResource(isSelect ? R.drawable.icon_number_b_sel : R.drawable.icon_number_b_nor);
                targetView = (ImageView)findCachedView(R.id.num_e);
                if(isSelect) icon = R.drawable.icon_number_e_sel;
                else icon = R.drawable.icon_number_e_nor;
                break;
            case BO:
                ((ImageView)findCachedView(R.id.num_b)).setBackgroundResource(isSelect ? R.drawable.icon_number_b_sel : R.drawable.icon_number_b_nor);
                targetView = (ImageView)findCachedView(R.id.num_o);
                if(isSelect) icon = R.drawable.icon_number_o_sel;
                else icon = R.drawable.icon_number_o_nor;
                break;
            default:
                return;
        }

        targetView.setBackgroundResource(icon);
    }

    /**
     * Maps the two selected modes to their combined mode in either order, so [E, B] and [B, E]
     * both send BE. It sends nothing when fewer than two modes are selected, when isNotify is
     * false, when there is no listener, or for a pair with no combined mode such as [S, B].
     */
    private void notifyCombination(boolean isNotify) {
        if(selectedModes.size() < 2) return;
        LuckyKeyboardView.KeyboardMode mMode = selectedModes.get(0);
        LuckyKeyboardView.KeyboardMode mode = selectedModes.get(1);

        switch (mMode){
            case S:
                if(mode == LuckyKeyboardView.KeyboardMode.E){
                    if(isNotify && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.SE);
                }

                if(mode == LuckyKeyboardView.KeyboardMode.O){
                    if(isNotify && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.SO);
                }
                break;
            case B:
                if(mode == LuckyKeyboardView.KeyboardMode.E){
                    if(isNotify && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.BE);
                }

                if(mode == LuckyKeyboardView.KeyboardMode.O){
                    if(isNotify && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.BO);
                }
                break;
            case E:
                if(mode == LuckyKeyboardView.KeyboardMode.S){
                    if(isNotify && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.SE);
                }

                if(mode == LuckyKeyboardView.KeyboardMode.B){
                    if(isNotify && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.BE);
                }
                break;
            case O:
                if(mode == LuckyKeyboardView.KeyboardMode.S){
                    if(isNotify && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.SO);
                }

                if(mode == LuckyKeyboardView.KeyboardMode.B){
                    if(isNotify && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.BO);
                }
                break;
            default:

        }
    }

    /**
     * The first request for an id runs findViewById and stores the result under the boxed id;
     * later requests return the stored view. A null result is stored too, but because it fails the
     * null check the lookup runs again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();


        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public final KeyboardListener  getGameAction() {
        return this.gameAction;
    }

    public final void hide() {
        this.setVisibility(GONE);
    }

    /**
     * Shows the view, returns all four keys to normal and empties the selection without notifying
     * the listener, then dims the root.
     */
    public final void reset() {
        show();

        ImageView view = (ImageView)this.findCachedView(R.id.num_s);
        view.setBackgroundResource(R.drawable.icon_number_s_nor);
        view = (ImageView)this.findCachedView(R.id.num_b);
        view.setBackgroundResource(R.drawable.icon_number_b_nor);
        view = (ImageView)this.findCachedView(R.id.num_e);
        view.setBackgroundResource(R.drawable.icon_number_e_nor);
        view = (ImageView)this.findCachedView(R.id.num_o);
        view.setBackgroundResource(R.drawable.icon_number_o_nor);
        selectedModes.clear();

        // If the root is already dimmed, for example by an earlier reset, the clearing above still
        // applies but the fade is not restarted from full opacity.
        if (rootView.getAlpha() < 1) {
            return;
        }

        // Stops the previous fade so only one animator drives rootView's alpha.
        if (alphaAnimator != null)
            alphaAnimator.cancel();

        // Fades rootView from 1.0 to 0.4 over 500 ms; the alpha stays at 0.4 until clearAll.
        alphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha",1.0f, 0.4f);
        if (alphaAnimator != null) {
            alphaAnimator.setDuration(500);
        }

        if (alphaAnimator != null) {
            alphaAnimator.start();
        }

    }

    /**
     * Does the same clearing as reset but restores full opacity, again without telling the
     * listener. It cancels before setAlpha so that a running fade cannot overwrite the value on
     * its next frame.
     */
    public final void clearAll() {
        show();
        if (alphaAnimator != null)
            alphaAnimator.cancel();
        rootView.setAlpha(1.0F);
        ImageView view = (ImageView)this.findCachedView(R.id.num_s);
        view.setBackgroundResource(R.drawable.icon_number_s_nor);
        view = (ImageView)this.findCachedView(R.id.num_b);
        view.setBackgroundResource(R.drawable.icon_number_b_nor);
        view = (ImageView)this.findCachedView(R.id.num_e);
        view.setBackgroundResource(R.drawable.icon_number_e_nor);
        view = (ImageView)this.findCachedView(R.id.num_o);
        view.setBackgroundResource(R.drawable.icon_number_o_nor);
        selectedModes.clear();
    }

    /**
     * Records a tracking event on every call, including calls with isNotification false, then
     * branches on how many modes are already selected. It is synchronized on this view.
     */
    public final synchronized void selectMode(LuckyKeyboardView.KeyboardMode type, boolean isNotification) {
        GameSdk.getInstance().trackEvent("Lucky_number_game_mod", "click", type.name());
        boolean isClear;
        // With nothing selected, the key turns on and is reported on its own.
        if(selectedModes.size() == 0){
            setNumberIcon(true, type);
            selectedModes.add(type);
            if(isNotification && gameAction != null) gameAction.addListener(type);

        }else if(selectedModes.size() == 1){
            LuckyKeyboardView.KeyboardMode mode = selectedModes.get(0);
            // Pressing the only selected key again turns it off; remove(0) removes by index here,
            // and the listener gets onHide.
            if(mode == type){
                setNumberIcon(false, type);
                selectedModes.remove(0);
                if(isNotification && gameAction != null) gameAction.onHide();
                return;
            }

            // S and B exclude each other, as do E and O. A compatible key is added as the second
            // mode and its combination is reported: [E] then S gives [E, S] and SE.
            mode = selectedModes.get(0);
            switch (type){
                case S:
                    isClear = false;
                    if(mode != LuckyKeyboardView.KeyboardMode.B) {
                        setNumberIcon(true, type);
                        selectedModes.add(type);
                        isClear = true;
                    }
                    if(isClear){
                        if(mode == LuckyKeyboardView.KeyboardMode.E){
                            if(isNotification && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.SE);
                        }
                        if(mode == LuckyKeyboardView.KeyboardMode.O){
                            if(isNotification && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.SO);
                        }
                        return;
                    }

                    // An opposite key replaces the current one: [B] then S turns B off, stores [S]
                    // and reports S alone.
                    setNumberIcon(true, type);
                    setNumberIcon(false, mode);
                    selectedModes.set(0, type);
                    if(isNotification && gameAction != null) gameAction.addListener(type);
                    break;
                case B:
                    isClear = false;
                    if(mode != LuckyKeyboardView.KeyboardMode.S) {
                            setNumberIcon(true, type);
                            selectedModes.add(type);
                            isClear = true;
                    }
                    if(isClear){
                        if(mode == LuckyKeyboardView.KeyboardMode.E){
                            if(isNotification && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.BE);
                        }
                        if(mode == LuckyKeyboardView.KeyboardMode.O){
                            if(isNotification && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.BO);
                        }
                        return;
                    }

                    setNumberIcon(true, type);
                    setNumberIcon(false, mode);
                    selectedModes.set(0, type);
                    if(isNotification && gameAction != null) gameAction.addListener(type);
                    break;
                // [B] then O gives [B, O] and reports BO; [E] then O gives [O] and reports O.
                case O:
                    isClear = false;
                    if(mode != LuckyKeyboardView.KeyboardMode.E) {
                        setNumberIcon(true, type);
                        selectedModes.add(type);
                        isClear = true;
                    }
                    if(isClear){
                        if(mode == LuckyKeyboardView.KeyboardMode.B){
                            if(isNotification && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.BO);
                        }
                        if(mode == LuckyKeyboardView.KeyboardMode.S){
                            if(isNotification && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.SO);
                        }
                        return;
                    }

                    setNumberIcon(true, type);
                    setNumberIcon(false, mode);
                    selectedModes.set(0, type);
                    if(isNotification && gameAction != null) gameAction.addListener(type);
                    break;
                case E:
                    isClear = false;
                    if(mode != LuckyKeyboardView.KeyboardMode.O) {
                        setNumberIcon(true, type);
                        selectedModes.add(type);
                        isClear = true;
                    }
                    if(isClear){
                        if(mode == LuckyKeyboardView.KeyboardMode.B){
                            if(isNotification && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.BE);
                        }
                        if(mode == LuckyKeyboardView.KeyboardMode.S){
                            if(isNotification && gameAction != null) gameAction.addListener(LuckyKeyboardView.KeyboardMode.SE);
                        }
                        return;
                    }

                    setNumberIcon(true, type);
                    setNumberIcon(false, mode);
                    selectedModes.set(0, type);
                    if(isNotification && gameAction != null) gameAction.addListener(type);
                    break;
                // A combined or other non-single mode with one key selected clears everything
                // without notifying.
                default:
                    clearAll();
                    return;
            }

        }else if(selectedModes.size() == 2){
            // Deselecting one of two keys reports the one left: [S, E] then S gives [E] and
            // addListener(E). remove(type) removes by value, because an enum argument picks
            // List.remove(Object).
            if(selectedModes.contains(type)) {

                setNumberIcon(false, type);
                selectedModes.remove(type);
                if(isNotification && gameAction != null) gameAction.addListener(selectedModes.get(0));
                return;
            }

            // A new key replaces its opposite: [S, E] then B turns S off, stores [E, B], and
            // notifyCombination reports BE.
            switch (type){
                case S:
                    setNumberIcon(true, type);
                    setNumberIcon(false, LuckyKeyboardView.KeyboardMode.B);
                    selectedModes.remove(LuckyKeyboardView.KeyboardMode.B);
                    selectedModes.add(type);
                    break;
                case B:
                    setNumberIcon(true, type);
                    setNumberIcon(false, LuckyKeyboardView.KeyboardMode.S);
                    selectedModes.remove(LuckyKeyboardView.KeyboardMode.S);
                    selectedModes.add(type);
                    break;
                case E:
                    setNumberIcon(true, type);
                    setNumberIcon(false, LuckyKeyboardView.KeyboardMode.O);
                    selectedModes.remove(LuckyKeyboardView.KeyboardMode.O);
                    selectedModes.add(type);
                    break;
                case O:
                    setNumberIcon(true, type);
                    setNumberIcon(false, LuckyKeyboardView.KeyboardMode.E);
                    selectedModes.remove(LuckyKeyboardView.KeyboardMode.E);
                    selectedModes.add(type);
                    break;
                // Modes other than S, B, E or O clear everything, skipping the notification below.
                default:
                    clearAll();
                    return;
            }

            notifyCombination(isNotification);
        }

    }

    public final void setGameAction(KeyboardListener gameAction) {
        this.gameAction = gameAction;
    }

    /**
     * Sets the selection directly from a mode, without toggling or tracking; UN clears everything.
     * A combined mode expands to its S or B key followed by its E or O key. Icons are only
     * switched on here, never off, and onShow is sent whenever a listener is set.
     */
    public final void presetMode(LuckyKeyboardView.KeyboardMode type, boolean isNotification) {
        if(type == LuckyKeyboardView.KeyboardMode.UN){
            clearAll();
            return;
        }
        selectedModes.clear();
        switch (type){
            case S:
                selectedModes.add(LuckyKeyboardView.KeyboardMode.S);
                break;
            case B:
                selectedModes.add(LuckyKeyboardView.KeyboardMode.B);
                break;
            case E:
                selectedModes.add(LuckyKeyboardView.KeyboardMode.E);
                break;
            case O:
                selectedModes.add(LuckyKeyboardView.KeyboardMode.O);
                break;
            case SE:
                selectedModes.add(LuckyKeyboardView.KeyboardMode.S);
                selectedModes.add(LuckyKeyboardView.KeyboardMode.E);
                break;
            case SO:
                selectedModes.add(LuckyKeyboardView.KeyboardMode.S);
                selectedModes.add(LuckyKeyboardView.KeyboardMode.O);
                break;
            case BE:
                selectedModes.add(LuckyKeyboardView.KeyboardMode.B);
                selectedModes.add(LuckyKeyboardView.KeyboardMode.E);
                break;
            case BO:
                selectedModes.add(LuckyKeyboardView.KeyboardMode.B);
                selectedModes.add(LuckyKeyboardView.KeyboardMode.O);
                break;
            default:
        }

        setNumberIcon(true, type);
        if(gameAction != null) gameAction.onShow();
    }

    public final void show() {
        this.setVisibility(VISIBLE);
    }

    /**
     * Maps a key's id to its single mode; a null view or any other id is ignored. User clicks
     * always notify the listener.
     */
    @Override
    public void onClick(View view) {
        Integer viewId;
        if(view != null) viewId = view.getId();
        else viewId = null;

        LuckyKeyboardView.KeyboardMode mode;
        if(viewId != null && (viewId == R.id.num_s)) mode = LuckyKeyboardView.KeyboardMode.S;
        else if(viewId != null && (viewId == R.id.num_b)) mode = LuckyKeyboardView.KeyboardMode.B;
        else if(viewId != null && (viewId == R.id.num_e)) mode = LuckyKeyboardView.KeyboardMode.E;
        else if(viewId != null && (viewId == R.id.num_o)) mode = LuckyKeyboardView.KeyboardMode.O;
        else return;

        selectMode(mode, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keep touches away from the buttons while the game is running
        if(BetCalculator.getInstance().isRunning()) return true;
        // When no game is running, FrameLayout's default interception applies and clicks reach the
        // keys.
        return super.onInterceptTouchEvent(ev);
    }
}
