package com.zenroro.club.sv.newhila.mvvm.base;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

  /**
   * Starts false, so nothing is forwarded until a value has been passed to setValue.
   */
  private final AtomicBoolean pending = new AtomicBoolean(false);

  @Override
  public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    if (hasActiveObservers()) {
      Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
    }
    // Forwards a value only once after each time it is set
    super.observe(owner, new Observer<T>() {

      @Override
      public final void onChanged(T t) {
        // compareAndSet lets exactly one wrapper consume each pending value. With several
        // observers, the rest see false and get nothing, hence the warning above.
        if (pending.compareAndSet(true, false)) {
          observer.onChanged(t);
        }
      }
    });
  }

  @Override
  public void setValue(T t) {
    // The flag is raised before the inherited call runs.
    this.pending.set(true);
    super.setValue(t);
  }
}
