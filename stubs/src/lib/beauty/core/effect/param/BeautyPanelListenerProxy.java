// Stands in for the beauty SDK's (live flavour) BeautyPanelListenerProxy: forwards panel events
// to the wrapped listener.
package lib.beauty.core.effect.param;

public class BeautyPanelListenerProxy implements BeautyPanelListener {
    private final BeautyPanelListener target;

    public BeautyPanelListenerProxy(BeautyPanelListener target) { this.target = target; }

    public void onBeautyParamChanged(float value, int beautyType, boolean flag) { target.onBeautyParamChanged(value, beautyType, flag); }

    public void onBeautyReset() { target.onBeautyReset(); }

    public void onFilterChanged(String name, float strength) { target.onFilterChanged(name, strength); }

    public void onStyleSelected(String style) { target.onStyleSelected(style); }

    public void onStyleCleared() { target.onStyleCleared(); }

    public void onEffectSelected(String effect) { target.onEffectSelected(effect); }

    public void onEffectCleared() { target.onEffectCleared(); }

    public void onAssetSelected(String asset) { target.onAssetSelected(asset); }

    public void onResetAll() { target.onResetAll(); }
}
