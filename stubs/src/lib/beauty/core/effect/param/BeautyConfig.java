// Stands in for the beauty SDK's (live flavour) BeautyConfig: the chosen beauty parameters, style
// and filter, replayed into a renderer when streaming starts.
package lib.beauty.core.effect.param;

import com.senser.agora.beauty.bean.BeautyParamItem;

import java.util.ArrayList;
import java.util.List;

public class BeautyConfig {
    private final List<BeautyParamItem> beautyItems = new ArrayList<>();
    private String style;
    protected String filterName;
    protected float filterValue;

    public List<BeautyParamItem> getBeautyItems() { return beautyItems; }

    /** Keeps one item per beauty type, the latest value. */
    public void setBeautyParam(int type, float value) {
        for (BeautyParamItem item : beautyItems) {
            if (item.getBeauty_type() == type) {
                item.setValue(value);
                return;
            }
        }
        beautyItems.add(new BeautyParamItem(type, value));
    }

    public String getStyle() { return style; }

    public void setStyle(String style) { this.style = style; }

    public String getFilterName() { return filterName; }

    public void setFilterName(String name) { filterName = name; }

    public float getFilterValue() { return filterValue; }

    public void setFilterValue(float value) { filterValue = value; }
}
