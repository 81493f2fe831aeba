/*
 * Serializable listener that receives one event of type T per call.
 */
package com.zenroro.club.sv.gift.observer;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T event);

}
