// Stand-in for the Bugly crash reporter (com.tencent.bugly.crashreport): caught exceptions are
// printed instead of uploaded.
package com.tencent.bugly.crashreport;

public class CrashReport {
    public static void postCatchedException(Throwable t) { t.printStackTrace(); }
}
