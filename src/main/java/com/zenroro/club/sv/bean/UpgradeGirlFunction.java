package com.zenroro.club.sv.bean;

import java.io.Serializable;

/**
 * The function a girl's level upgrade unlocks: its name (content) and tips.
 */
public class UpgradeGirlFunction implements Serializable {
    private String content;
    private String tips;

    public String getContent() {
        return content;
    }

    public String getTips() {
        return tips;
    }
}
