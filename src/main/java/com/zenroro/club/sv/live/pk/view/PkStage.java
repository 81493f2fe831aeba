package com.zenroro.club.sv.live.pk.view;

/**
 * 阶段
 */
public enum PkStage {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering the constants changes both.
     */
    init,       //初始
    bao,
    countdown,
    punish,     //惩罚
    end,         //结束
    unknown
}
