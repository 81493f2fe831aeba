/*
 * Binds data together with a dismiss listener, and reacts once its ViewStub inflates into a view.
 */
package com.zenroro.club.sv.live.contract;

import android.view.View;
import android.view.ViewStub;

public interface StubViewCallback<T> {
    void bind(T t, DismissListener dismissListener);

    void onViewStubInflated(ViewStub viewStub, View view);
}
