/*
 * Delivers Handler messages to a Callback2 listener reached only through a WeakReference, so the
 * handler does not keep the listener reachable. Once the listener has been collected, incoming
 * messages are silently dropped.
 */
package com.zenroro.club.sv.dynamic.view.musicnote.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its listener weakly so the owner is not leaked.
 */
public class WeakHandler extends Handler {
    private WeakReference<Callback2> listenerRef;

    public WeakHandler(Callback2 listener){
        this.listenerRef = new WeakReference<Callback2>(listener);
    }

    @Override
    public void handleMessage(Message msg){
        Callback2 listener = listenerRef.get();
        if(listener != null){
            listener.handleMessage(msg);
        }
    }

    public static interface Callback2 {
        public abstract void handleMessage(Message msg);
    }
}
