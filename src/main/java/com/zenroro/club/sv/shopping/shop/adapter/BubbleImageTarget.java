/*
 * Glide target that turns a downloaded bitmap into a nine-patch background for a text view, so the
 * image can stretch around the text. Both failure paths, a failed load and a nine-patch conversion
 * that returns null or throws, set the placeholder drawable resource as the background instead.
 */
package com.zenroro.club.sv.shopping.shop.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenroro.club.sv.base.ui.view.ninepatch.NinePatchUtil;

public final class BubbleImageTarget extends SimpleTarget<Bitmap> {

	final TextView view;
	final int placeholderRes;

	BubbleImageTarget(TextView bubbleText, int placeholder) {
		super();
		view = bubbleText;
		placeholderRes = placeholder;
	}

	@Override
	public void onLoadFailed(Drawable errorDrawable) {
		super.onLoadFailed(errorDrawable);
		view.setBackgroundResource(placeholderRes);
	}

	@Override
	public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
		// Any exception from the conversion or from setting the background is caught, so an
		// unusable image ends with the placeholder instead of escaping the callback.
		try {
			Context context = view.getContext();
			Resources resources = context.getResources();
			byte[] bytes = null;
			NinePatchDrawable createDrawable = NinePatchUtil.createDrawable(resources, resource, bytes);
			if (createDrawable != null) {
				view.setBackground(createDrawable);
			} else {
				view.setBackgroundResource(placeholderRes);
			}
		} catch (Exception e) {
			view.setBackgroundResource(placeholderRes);
		}
	}
}
