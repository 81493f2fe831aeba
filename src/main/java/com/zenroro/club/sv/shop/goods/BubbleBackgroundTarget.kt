/*
 * Glide target that turns a downloaded bitmap into a nine-patch background for a text view. If the
 * load fails, the nine-patch builder returns null or anything throws, it applies a fixed drawable
 * resource instead, so each outcome sets some background.
 */
package com.zenroro.club.sv.shop.goods

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenroro.club.sv.base.ui.view.ninepatch.NinePatchUtil

class BubbleBackgroundTarget(
    private val bubbleText: TextView,
    private val backgroundRes: Int
) : SimpleTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // Glide reports a failed download here, so the fallback resource takes the place of the
        // image.
        bubbleText.setBackgroundResource(backgroundRes)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            val nPatch = NinePatchUtil.createNinePatchDrawable(
                bubbleText.context!!.resources,
                resource,
                null
            )

            if (nPatch != null) {
                bubbleText.background = nPatch
            } else {
                bubbleText.setBackgroundResource(backgroundRes)
            }
        } catch (e: Exception) {
            bubbleText.setBackgroundResource(backgroundRes)
        }
    }
}
