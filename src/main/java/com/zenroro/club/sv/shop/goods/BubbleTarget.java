/*
 * Receives a bitmap from a Glide request and turns it into a nine-patch background for a TextView,
 * so a downloaded bubble image stretches around the text. A failed load, a null result from
 * NinePatchUtil, or any exception while building the drawable leaves the placeholder resource as
 * the background instead.
 */
package com.zenroro.club.sv.shop.goods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.zenroro.club.sv.base.ui.view.ninepatch.NinePatchUtil;

// Uses the loaded bitmap as a nine-patch bubble background, falling back to the placeholder resource
public final class BubbleTarget extends SimpleTarget<Bitmap> {
    final TextView bubbleText;
    final int placeholderRes;

    BubbleTarget(TextView textView, int placeHolder) {
        super();
        bubbleText = textView;
        placeholderRes = placeHolder;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        bubbleText.setBackgroundResource(placeholderRes);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        try {
            // The view's own context supplies the Resources used to build the drawable.
            Context context = bubbleText.getContext();

            NinePatchDrawable nPatchDrawable = NinePatchUtil.createNinePatchDrawable(
                    context.getResources(), resource, null
            );

            if (nPatchDrawable != null)
                bubbleText.setBackground(nPatchDrawable);
            else {
                bubbleText.setBackgroundResource(placeholderRes);
            }
        } catch (Exception ex) {
            bubbleText.setBackgroundResource(placeholderRes);
        }
    }
}
