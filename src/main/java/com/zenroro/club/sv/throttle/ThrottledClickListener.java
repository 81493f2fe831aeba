/*
 * Passes clicks on to the wrapped listener only when the shared ClickThrottle accepts them under
 * its 500 ms default.
 */
package com.zenroro.club.sv.throttle;

import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {

  final View.OnClickListener listener;

  /**
   * A null listener is stored as is and throws NullPointerException at the first accepted click.
   */
  public ThrottledClickListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(View v) {
    // Mask 1 replaces the 0 with the 500 ms default threshold.
    if (!ClickThrottle.isRapidClickDefault(ClickThrottle.INSTANCE, 0, 1, null)) {
      listener.onClick(v);
    }
  }
}
