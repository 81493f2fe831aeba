/*
 * Reports whether a click comes too soon after the last accepted one. Every caller shares one
 * static timestamp.
 */
package com.zenroro.club.sv.throttle;

public final class ClickThrottle {

 public static final ClickThrottle INSTANCE = new ClickThrottle();

  private ClickThrottle() {
  }

  /**
   * Static, so rapid clicks on any view count against the same window.
   */
  private static long lastClickTime;

  // Uses a 500 ms threshold when bit 0 of the mask is set
  public static boolean isRapidClickDefault(ClickThrottle clickThrottle, long threshold, int mask, Object marker) {
    // When bit 0 is clear, the threshold given by the caller is used instead.
    if ((mask & 1) != 0) {
      threshold = 500;
    }
    return clickThrottle.isRapidClick(threshold);
  }

  public final boolean isRapidClick(long threshold) {
    long current = System.currentTimeMillis();
    // The time is recorded only for accepted clicks. For example, with a 500 ms threshold: last
    // accepted at 1000, a click at 1300 is rapid, and a click at 1500 is accepted.
    boolean result = (current - lastClickTime) < threshold;
    if (!result) {
      lastClickTime = current;
    }
    return result;
  }
}
