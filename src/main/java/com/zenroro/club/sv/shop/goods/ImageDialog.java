/*
 * Shows one image, loaded from the URL given to the constructor, in a centred dialog whose window
 * onStart stretches to fill the screen. Tapping the image dismisses the dialog.
 */
package com.zenroro.club.sv.shop.goods;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zenroro.club.sv.util.ImageLoader;
import com.beltetix.hila.R;

import app.ui.binding.ShopBigImageBinding;

import java.util.HashMap;

public final class ImageDialog extends BaseCenterDialog {
    private HashMap viewCache;
    /**
     * Set once by the constructor and read only in bindViews; it is the sole source of the image.
     */
    private final String url;
    private ShopBigImageBinding binding;

    public ImageDialog(String url) {
        this.url = url;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShopBigImageBinding.inflate(inflater, container, false);

        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void bindViews(View view) {
        if (binding != null) {
            // Only the image gets a click listener here, so tapping it is the one dismiss action
            // this class wires.
            binding.ivAppfacePre.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    dismiss();
                }
            });

            ImageLoader.loadPlaceholderImage(binding.ivAppfacePre, url, R.drawable.ic_placeholder_match);
        }
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view tree is not held; bindViews is the only place that reads
        // it.
        binding = null;
        clearCache();
    }

    @Override
    public void onStart() {
        // super.onStart first sizes the window to content height, and the setLayout below then
        // replaces that with full height.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
            }
        }

    }

    @Override
    public void clearCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

}
