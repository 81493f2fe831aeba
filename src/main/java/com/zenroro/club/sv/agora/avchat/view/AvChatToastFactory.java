package com.zenroro.club.sv.agora.avchat.view;

import android.widget.Toast;

import com.zenroro.club.sv.util.app.AppContext;

/** Builds the toasts shown about a call (e.g. its cost after hanging up). */
public class AvChatToastFactory {
    public static Toast makeToast(String msg, int duration) {
        return Toast.makeText(AppContext.getContext(), msg, duration);
    }
}
