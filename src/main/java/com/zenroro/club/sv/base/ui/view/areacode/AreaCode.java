package com.zenroro.club.sv.base.ui.view.areacode;

/**
 * One row of the area code list: its dialing code, the name shown, and whether it is chosen.
 */
public class AreaCode {

    private final String code;
    private final String name;
    private boolean selected;

    public AreaCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
