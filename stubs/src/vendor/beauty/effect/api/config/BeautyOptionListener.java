// Stands in for the beauty SDK's BeautyOptionListener: what the beauty panel reports.
package vendor.beauty.effect.api.config;

public interface BeautyOptionListener {
    void onBeautyOptionChanged(float intensityRatio, int beautyOptionType, boolean apply);

    void onBeautyReset();

    void onFilterSelected(String name);

    void onFilterIntensityChanged(String name, float intensity);

    void onMakeupSelected(String name);

    void onMakeupCleared();

    void onStickerSelected(String assetName);

    void onStickerCleared();

    void onEffectsCleared();
}
