// Stands in for the beauty SDK's DefaultBeautyConfig: a BeautyConfig starting with smoothing
// (option 0) and whitening (option 1) on at half strength.
package vendor.beauty.effect.api.config;

public class DefaultBeautyConfig extends BeautyConfig {
    public DefaultBeautyConfig() {
        setBeautyOption(0, 0.5f, true);
        setBeautyOption(1, 0.5f, true);
    }
}
