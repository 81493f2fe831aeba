/*
 * Holds two string lists, level_3 and level_5, each with a plain getter and setter. Both stay null
 * until they are set, and the setters store the given list reference.
 */
package com.zenroro.club.sv.bean;

import java.util.List;

public class ChatEvaluationData {

    private List<String> level_3;
    private List<String> level_5;

    public List<String> getLevel_3() {
        return level_3;
    }

    public List<String> getLevel_5() {
        return level_5;
    }

    public void setLevel_3(List<String> level_3) {
        this.level_3 = level_3;
    }

    public void setLevel_5(List<String> level_5) {
        this.level_5 = level_5;
    }


}
