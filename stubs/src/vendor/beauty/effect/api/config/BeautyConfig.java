// Stands in for the beauty SDK's BeautyConfig: the user's beauty choices (option switches and
// intensities by option type, makeup, filter and its intensity), kept while the app runs. The
// same config serves the live flavour of the SDK (lib.beauty.core), hence the superclass.
package vendor.beauty.effect.api.config;

public class BeautyConfig extends lib.beauty.core.effect.param.BeautyConfig {
    public static final int OPTION_COUNT = 8;
    protected boolean[] beautyOptions = new boolean[OPTION_COUNT];
    protected float[] beautyIntensities = new float[OPTION_COUNT];
    protected String makeup;

    public boolean[] getBeautyOptions() { return beautyOptions; }

    public float[] getBeautyIntensities() { return beautyIntensities; }

    public String getMakeup() { return makeup; }

    public void setMakeup(String makeup) { this.makeup = makeup; }

    public float getFilterIntensity() { return filterValue; }

    public void setFilterIntensity(float intensity) { this.filterValue = intensity; }

    public void setBeautyOption(int type, float intensity, boolean apply) {
        if (type < 0 || type >= OPTION_COUNT) return;
        beautyOptions[type] = apply;
        beautyIntensities[type] = intensity;
        setBeautyParam(type, apply ? intensity : 0f);
    }
}
