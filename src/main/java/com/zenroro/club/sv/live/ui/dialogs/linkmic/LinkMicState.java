/*
 * Request stages the dialogs switch on to choose images, labels and actions.
 */
package com.zenroro.club.sv.live.ui.dialogs.linkmic;

/**
 * 连麦申请状态
 */

public enum LinkMicState {
    Apply,
    Wait,
    Refuse,
    Accept
}
