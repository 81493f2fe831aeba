// Stands in for the beauty SDK's BeautyRenderer: the effects applied to camera frames.
package vendor.beauty.effect.api.render;

public interface BeautyRenderer {
    void setBeautyOptions(boolean[] options, float[] intensities);

    void setBeautyOption(int type, float intensity, boolean apply);

    void resetBeauty();

    void setFilter(String name);

    void setFilterIntensity(String name, float intensity);

    void setMakeup(String name);

    void setSticker(String assetName);

    void clearEffects();
}
