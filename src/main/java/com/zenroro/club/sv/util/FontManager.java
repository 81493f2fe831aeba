/*
 * Loads typefaces from app assets and applies them to a view and every TextView beneath it. One
 * shared instance keeps a name-keyed cache of soft references, so a typeface is reloaded only
 * after memory pressure has cleared it. setFont loads or reuses the typeface, then walks the view
 * tree.
 */
package com.zenroro.club.sv.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class FontManager {

    private static FontManager instance;
    /**
     * Keys are asset paths. The soft values can be reclaimed by the collector, after which
     * loadTypeface creates them again.
     */
    private Map<String, SoftReference<Typeface>> typefaceCache = new HashMap<>();

    static {
        Typeface defaultTypeface = Typeface.DEFAULT;
    }

    private FontManager() {
    }

    public static FontManager getInstance() {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager();
                }
            }
        }
        return instance;
    }

    /**
     * A cache hit whose reference has been cleared falls through to createFromAsset, and the new
     * typeface replaces the entry.
     */
    private Typeface loadTypeface(Context context, String fontAssetName) {
        SoftReference<Typeface> typefaceRef = typefaceCache.get(fontAssetName);
        Typeface typeface = null;
        if (typefaceRef != null) {
            typeface = typefaceRef.get();
            if (typeface != null) {
                return typeface;
            }
        }
        typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        typefaceRef = new SoftReference<>(typeface);
        typefaceCache.put(fontAssetName, typefaceRef);
        return typeface;
    }

    /**
     * Recurses through view groups. Each TextView keeps its current style, using the normal style
     * when it has no typeface.
     */
    private void applyTypeface(View view, Typeface typeface) {
        if (view == null || typeface == null) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTypeface(typeface, textView.getTypeface() == null ? Typeface.NORMAL : textView.getTypeface().getStyle());
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                applyTypeface(child, typeface);
            }
        }
    }

    /**
     * view must be non-null because its context is read before any check. The asset name is passed
     * to createFromAsset unchanged.
     */
    public void setFont(View view, String typefaceName) {
        Context context = view.getContext();
        Typeface typeface = loadTypeface(context, typefaceName);
        applyTypeface(view, typeface);
    }
}
