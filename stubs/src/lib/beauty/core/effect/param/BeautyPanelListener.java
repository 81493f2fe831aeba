// Stands in for the beauty SDK's (live flavour) BeautyPanelListener: what the beauty panel reports.
package lib.beauty.core.effect.param;

public interface BeautyPanelListener {
    void onBeautyParamChanged(float value, int beautyType, boolean flag);

    void onBeautyReset();

    void onFilterChanged(String name, float strength);

    void onStyleSelected(String style);

    void onStyleCleared();

    void onEffectSelected(String effect);

    void onEffectCleared();

    void onAssetSelected(String asset);

    void onResetAll();
}
