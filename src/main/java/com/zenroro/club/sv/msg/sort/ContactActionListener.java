package com.zenroro.club.sv.msg.sort;

/**
 * The three choices of the messages sort pop-up.
 */
public interface ContactActionListener {
    void onPrimaryAction();

    void onSecondaryAction();

    void onTertiaryAction();
}
