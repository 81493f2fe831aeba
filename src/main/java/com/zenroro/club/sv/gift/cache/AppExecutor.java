/*
 * Runs background tasks on one shared pool of 15 worker threads and posts work to the Android main
 * thread. The static field initializer calls getExecutor, which creates the PoolExecutor wrapper
 * and the main-looper Handler together, so the main-thread methods can use mainHandler once the
 * class is loaded. The wrapper builds its ThreadPoolExecutor only on the first execute call, under
 * its own lock.
 */
package com.zenroro.club.sv.gift.cache;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/*
 * 全局唯一线程池
 */

public class AppExecutor {

    private static Handler mainHandler;
    /**
     * mainHandler has no initializer of its own, so the Handler that getExecutor assigns while
     * this initializer runs is not reset afterwards.
     */
    private static PoolExecutor executor = getExecutor();

    private AppExecutor(){

    }

    public static PoolExecutor getExecutor(){
        if (executor == null){
            synchronized (AppExecutor.class){
                if (executor == null){
                    //可用的处理器数量
                    int core = Runtime.getRuntime().availableProcessors();
                    System.out.println("cpu个数:" + core);
                    // Core and maximum sizes are both 15 and the keep-alive is 0, so the pool
                    // stays at a fixed size of up to 15 threads.
                    executor = new PoolExecutor(15,15,0L);
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return executor;
    }

    public static class PoolExecutor{
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;
        private ThreadPoolExecutor pool;

        private PoolExecutor(int coreSize, int maxPoolSize, long keepAliveSize){
            this.corePoolSize = coreSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveSize;
        }

        public synchronized void execute(Runnable runnable){
            if (pool == null){
                // The LinkedBlockingDeque has no capacity bound, so once 15 tasks are running,
                // further tasks wait in the queue instead of being rejected by the abort policy.
                pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS,
                        new LinkedBlockingDeque<Runnable>(),
                        Executors.defaultThreadFactory(),
                        new ThreadPoolExecutor.AbortPolicy());
            }
            pool.execute(runnable);
        }

    }

    public static boolean isMainThread(){
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    public static void cancelMain(Runnable runnable){
        mainHandler.removeCallbacks(runnable);
    }

    public static void execute(Runnable runnable){
        executor.execute(runnable);
    }

    public static void postDelayed(Runnable run, long delay){
        mainHandler.postDelayed(run, delay);
    }

    public static void runOnMain(Runnable run){
        // On the main thread the runnable runs at once and finishes before this returns. From any
        // other thread it is queued and runs later.
        if (isMainThread()){
            run.run();
            return;
        }
        mainHandler.post(run);
    }
}
