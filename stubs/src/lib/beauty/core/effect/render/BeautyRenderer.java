// Stands in for the beauty SDK's (live flavour) BeautyRenderer: draws the effects on the stream's
// frames. No GL here: frames pass through unchanged; the chosen effects are kept in the config.
package lib.beauty.core.effect.render;

import android.content.Context;

import lib.beauty.core.effect.param.BeautyConfig;

public class BeautyRenderer {
    private final BeautyConfig config;
    private boolean enabled;
    private String effect;
    private String asset;

    public BeautyRenderer(Context context, BeautyConfig config) { this.config = config; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setBeautyParam(int type, float value, boolean save) { config.setBeautyParam(type, value); }

    public void resetBeauty() { config.getBeautyItems().clear(); }

    public void setStyle(String style) { config.setStyle(style); }

    public void setFilter(String name, float strength) {
        config.setFilterName(name);
        config.setFilterValue(strength);
    }

    public void setEffect(String effect) { this.effect = effect; }

    public void setAsset(String asset) { this.asset = asset; }

    public void resetAll() {
        resetBeauty();
        setStyle(null);
        setFilter(null, 0);
        effect = null;
        asset = null;
    }

    public void onSurfaceCreated() { }

    public void onSurfaceDestroyed() { }

    public int onDrawFrame(int texId, int width, int height) { return texId; }

    public void setCameraParams(int rotation, boolean mirror, boolean flip) { }

    public boolean onPreviewFrame(byte[] data) { return false; }
}
