// Stands in for the beauty SDK's CaptureCallbackAdapter: the camera preprocessor. No frames pass
// here; it keeps the effects it was told to apply (read back by getters) and whether it runs.
package vendor.beauty.effect;

import android.content.Context;

import vendor.beauty.effect.api.config.BeautyConfig;
import vendor.beauty.effect.api.render.BeautyRenderer;

public class CaptureCallbackAdapter implements BeautyRenderer {
    private final BeautyConfig config;
    private final boolean[] options = new boolean[BeautyConfig.OPTION_COUNT];
    private final float[] intensities = new float[BeautyConfig.OPTION_COUNT];
    private String filter;
    private float filterIntensity;
    private String makeup;
    private String sticker;
    private boolean processing;

    public CaptureCallbackAdapter(Context context, BeautyConfig config) {
        this.config = config;
    }

    public void startProcessing() { processing = true; }

    public void stopProcessing() { processing = false; }

    public boolean isProcessing() { return processing; }

    public void setBeautyOptions(boolean[] options, float[] intensities) {
        for (int i = 0; i < this.options.length && i < options.length && i < intensities.length; i++) {
            setBeautyOption(i, intensities[i], options[i]);
        }
    }

    public void setBeautyOption(int type, float intensity, boolean apply) {
        if (type < 0 || type >= options.length) return;
        options[type] = apply;
        intensities[type] = intensity;
        config.setBeautyOption(type, intensity, apply);
    }

    public void resetBeauty() {
        BeautyConfig defaults = new vendor.beauty.effect.api.config.DefaultBeautyConfig();
        setBeautyOptions(defaults.getBeautyOptions(), defaults.getBeautyIntensities());
    }

    public void setFilter(String name) {
        filter = name;
        config.setFilterName(name);
    }

    public void setFilterIntensity(String name, float intensity) {
        filterIntensity = intensity;
        config.setFilterIntensity(intensity);
    }

    public void setMakeup(String name) {
        makeup = name;
        config.setMakeup(name);
    }

    public void setSticker(String assetName) { sticker = assetName; }

    public void clearEffects() {
        setFilter(null);
        setMakeup(null);
        sticker = null;
    }

    public String getFilter() { return filter; }

    public String getMakeup() { return makeup; }

    public String getSticker() { return sticker; }

    public float getBeautyIntensity(int type) { return options[type] ? intensities[type] : 0f; }
}
