// Stands in for the beauty SDK's BeautyParamItem bean: one beauty parameter (type) and its value.
package com.senser.agora.beauty.bean;

import java.io.Serializable;

public class BeautyParamItem implements Serializable {
    private int beauty_type;
    private float value;

    public BeautyParamItem(int beautyType, float value) {
        this.beauty_type = beautyType;
        this.value = value;
    }

    public int getBeauty_type() { return beauty_type; }

    public float getValue() { return value; }

    public void setValue(float value) { this.value = value; }
}
