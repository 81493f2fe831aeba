// Stands in for the beauty SDK's BeautyPopupWindow: a bottom panel with a smoothing slider
// (option 0) and a reset button, reporting to the listener.
package com.senser.agora.beauty.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import vendor.beauty.effect.api.config.BeautyConfig;
import vendor.beauty.effect.api.config.BeautyOptionListener;

public class BeautyPopupWindow extends PopupWindow {
    private final SeekBar smoothBar;

    /** The live flavour: reports smoothing (type 0) and reset to a BeautyPanelListener. */
    public BeautyPopupWindow(Context context, lib.beauty.core.effect.param.BeautyPanelListener listener, lib.beauty.core.effect.param.BeautyConfig config) {
        this(context, new BeautyOptionListener() {
            public void onBeautyOptionChanged(float intensity, int type, boolean apply) { listener.onBeautyParamChanged(intensity, type, apply); }

            public void onBeautyReset() { listener.onBeautyReset(); }

            public void onFilterSelected(String name) { listener.onFilterChanged(name, config.getFilterValue()); }

            public void onFilterIntensityChanged(String name, float intensity) { listener.onFilterChanged(name, intensity); }

            public void onMakeupSelected(String name) { listener.onStyleSelected(name); }

            public void onMakeupCleared() { listener.onStyleCleared(); }

            public void onStickerSelected(String assetName) { listener.onAssetSelected(assetName); }

            public void onStickerCleared() { listener.onEffectCleared(); }

            public void onEffectsCleared() { listener.onResetAll(); }
        }, smoothing(config));
    }

    private static float smoothing(lib.beauty.core.effect.param.BeautyConfig config) {
        for (com.senser.agora.beauty.bean.BeautyParamItem item : config.getBeautyItems()) {
            if (item.getBeauty_type() == 0) return item.getValue();
        }
        return 0f;
    }

    public BeautyPopupWindow(Context context, BeautyOptionListener listener, BeautyConfig config) {
        this(context, listener, config.getBeautyIntensities()[0]);
    }

    private BeautyPopupWindow(Context context, BeautyOptionListener listener, float smoothing) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout panel = (LinearLayout) getContentView();
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.DKGRAY);
        smoothBar = new SeekBar(context);
        smoothBar.setMax(100);
        smoothBar.setProgress(Math.round(smoothing * 100));
        smoothBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) listener.onBeautyOptionChanged(progress / 100f, 0, progress > 0);
            }

            public void onStartTrackingTouch(SeekBar bar) { }

            public void onStopTrackingTouch(SeekBar bar) { }
        });
        Button reset = new Button(context);
        reset.setText("Reset");
        reset.setOnClickListener(v -> {
            listener.onBeautyReset();
            smoothBar.setProgress(0);
        });
        panel.addView(smoothBar);
        panel.addView(reset);
        setOutsideTouchable(true);
    }
}
