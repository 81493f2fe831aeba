/*
 * Selectable skill entry identified by an int sid and a name. It serves both the FeatureItem and
 * SelectableChoice adapters through one set of fields.
 */
package com.zenroro.club.sv.bean;

import com.zenroro.club.sv.my.adapter.ChoiceAdapter.SelectableChoice;
import com.zenroro.club.sv.my.adapter.FeaturesAdapter.FeatureItem;

import java.io.Serializable;

public class Skill implements Serializable, FeatureItem, SelectableChoice {

    private int sid;
    private String name;
    private boolean isSelect;
    private String girl_name;

    public String getGirl_name() {
        return girl_name;
    }

    public void setGirl_name(String girl_name) {
        this.girl_name = girl_name;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 标记选中状态，选中，不选中
     */
    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * getContent and getValue both return name, so the two interfaces show the same text.
     */
    @Override
    public String getContent() {
        return name;
    }

    /**
     * The key is sid as a decimal string and is never null. For example, sid 12 gives "12".
     */
    @Override
    public String getKey() {
        return sid + "";
    }

    @Override
    public String getValue() {
        return name;
    }
}
