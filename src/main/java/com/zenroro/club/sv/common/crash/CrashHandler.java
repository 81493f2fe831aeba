/*
 * Installs itself as the process-wide handler for uncaught exceptions. When logging is enabled, it
 * builds a CrashData from the failing throwable and opens CrashInfoActivity to show it. The single
 * instance comes from a Kotlin lazy value through Companion.getInstance. init must run with a
 * context before any crash so the report can start the activity. A crash on the main thread does
 * not end the app, because the handler re-enters the main looper. On other threads it either shows
 * the report or kills the process.
 */
package com.zenroro.club.sv.common.crash;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.zenroro.club.sv.common.utils.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final Companion Companion = new Companion();

    /**
     * Kotlin's lazy with no mode is synchronized, so InstanceFactory runs once, on the first
     * getValue.
     */
    private static final Lazy<CrashHandler> lazyInstance = LazyKt.lazy(InstanceFactory.INSTANCE);

    private Context mContext;

    public static final Lazy<CrashHandler> getLazyInstance() {
        return lazyInstance;
    }

    private CrashHandler() {
        super();
    }

    public final void init(Context context) {
        this.mContext = context;
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Replaces whatever default handler was installed before, for every thread in the process.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Looper mainLooper = Looper.getMainLooper();
        // Detects the main thread by comparing with the thread owned by the main looper.
        if (t == mainLooper.getThread()) {
            if (LogUtil.getInstance().isEnabled()) {
                sendCrashReport(mContext, t, e);
            }
            // Keep the main looper running instead of letting the app die
            while (true) {
                try {
                    // Each Throwable that escapes Looper.loop is printed and the loop is
                    // restarted. Later main-thread crashes are caught here and never reach
                    // sendCrashReport again.
                    Looper.loop();
                } catch (Throwable error) {
                    error.printStackTrace();
                }
            }
        } else {
            try {
                if (LogUtil.getInstance().isEnabled()) {
                    sendCrashReport(mContext, t, e);
                } else {
                    // Reached only when logging is off; the process ends with exit status 10. With
                    // logging on, the report activity starts and the crashed thread just ends.
                    Process.killProcess(Process.myPid());
                    System.exit(10);
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
            e.printStackTrace();
        }

    }

    private final void sendCrashReport(Context context, Thread t, Throwable e) {
        String cause = "";
        String exceptionType = "";
        String throwClassName = "";
        String throwMethodName = "";
        int throwLineNumber = 0;
        String throwThread = "";
        String stackTrace = "";

        throwThread = t.getName();

        // Looks only one level down. When e has a cause, that cause's message, class and first
        // stack frame fill the summary; otherwise e's own are used. Example: a RuntimeException
        // wrapping an IOException reports IOException as the type, while stackTrace below still
        // holds e in full.
        Throwable rootCause = e.getCause();
        if (rootCause != null) {
            cause = rootCause.getMessage();
            Class<?> causeClass = rootCause.getClass();
            exceptionType = causeClass.getName();
            StackTraceElement element = rootCause.getStackTrace()[0];
            throwClassName = element.getClassName();
            throwMethodName = element.getMethodName();
            throwLineNumber = element.getLineNumber();
        } else {
            exceptionType = e.getClass().getName();
            cause = e.getMessage();
            throwClassName = e.getStackTrace()[0].getClassName();
            throwMethodName = e.getStackTrace()[0].getMethodName();
            throwLineNumber = e.getStackTrace()[0].getLineNumber();
        }


        // Renders the full trace of e, including its "Caused by" sections, to text through a
        // StringWriter.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();

        stackTrace = sw.toString();

        CrashData mCrashData = new CrashData(
                cause,
                exceptionType,
                throwClassName,
                throwMethodName,
                throwLineNumber,
                throwThread,
                stackTrace
        );

        Intent intent = new Intent();
        intent.setClass(context, CrashInfoActivity.class);
        // NEW_TASK lets an activity start from a non-activity context. CLEAR_TASK removes the
        // activities already in that task. EXCLUDE_FROM_RECENTS keeps the report screen out of the
        // recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Stored as a Serializable extra under the key "crash_data".
        intent.putExtra("crash_data", mCrashData);
        context.startActivity(intent);
    }

    /**
     * Initializer handed to lazyInstance. The lazy calls invoke once to build the handler.
     */
    static final class InstanceFactory extends Lambda<CrashHandler> implements Function0<CrashHandler> {

        public static final InstanceFactory INSTANCE = new InstanceFactory();

        InstanceFactory() {
            super(0);
        }

        @Override
        public final CrashHandler invoke() {
            return new CrashHandler();
        }
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public final CrashHandler getInstance() {
            // Forces the lazy value, so the first call creates the handler and later calls return
            // that same one.
            return getLazyInstance().getValue();
        }
    }
}
