/*
 * Kotlin one-argument function object that ignores its integer, shared as a single instance and
 * set as the bet confirmation dialog's callback, so that callback does nothing.
 */
package com.mz.luckygame.view.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpIntCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();

    public final void invoke(int v) {
    }

    @Override
    public Unit invoke(Integer v) {
        invoke(v.intValue());
        return Unit.INSTANCE;
    }

    NoOpIntCallback() {
        super(1);
    }
}
