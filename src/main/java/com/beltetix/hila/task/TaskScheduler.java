/*
 * Posts Task objects as delayed runnables, either on the handler of the thread that first called
 * getInstance or on a background HandlerThread. schedule takes the delay from the task itself,
 * while scheduleDelayed uses the caller's delay and never calls getDelay. Both methods are
 * synchronized, and both drop worker-thread tasks whose delay is 0 while still posting main-thread
 * ones. Any Throwable raised during scheduling is swallowed, so the task is simply not posted.
 */
package com.beltetix.hila.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class TaskScheduler {

    Handler mainHandler;

    Looper looper;

    TaskHandler workerHandler;

    private TaskScheduler() {
        // Bound to the looper of whichever thread first triggers SchedulerHolder initialization,
        // which need not be the UI thread.
        mainHandler = new Handler(Looper.myLooper());
        initWorker();
    }

    public static TaskScheduler getInstance(){
        return SchedulerHolder.INSTANCE;
    }

    private static class SchedulerHolder {
        private static final TaskScheduler INSTANCE = new TaskScheduler();
    }

    //子线程looper 任务执行handler
      void initWorker(){
          // The thread must be started before getLooper, which waits until the thread's looper is
          // ready.
          HandlerThread thread = new HandlerThread(TaskScheduler.class.getSimpleName());
          thread.start();
          looper = thread.getLooper();
          workerHandler = new TaskHandler(looper);
    }

    public synchronized void schedule(final Task task){
        try {
            if(workerHandler==null){
                initWorker();
            }
            if(task==null){
                return;
            }
            Handler handler;
            Runnable runnable;
            // getDelay 可能改变任务状态，只读取一次
            long delay;
            if(task.isMainThread()){
                handler = mainHandler;
                delay = task.getDelay();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        task.run();
                    }
                };
            }else {
                handler = workerHandler;
                delay = task.getDelay();
                // AvGuideTask with a 0 entry in its list, and SocialMissionReportTask, both end
                // here without being posted.
                if(delay==0){
                    return;
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        task.run();
                    }
                };
            }
            handler.postDelayed(runnable,delay);
        } catch (Throwable ignored) {
        }
    }

    public synchronized void scheduleDelayed(final Task task, final long delay){
        try {
            if(workerHandler==null){
                initWorker();
            }
            if(task==null){
                return;
            }
            Handler handler;
            Runnable runnable;
            if(task.isMainThread()){
                handler = mainHandler;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        task.run();
                    }
                };
            }else {
                handler = workerHandler;
                if(delay==0){
                    return;
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        task.run();
                    }
                };
            }
            handler.postDelayed(runnable,delay);
        } catch (Throwable ignored) {
        }
    }

    void dispatchTask(Task t){


    }

    /**
     * Runnables posted through postDelayed run directly on the worker looper and never reach
     * handleMessage; only Message objects carrying a Task in obj go there.
     */
    private final class TaskHandler extends Handler{
        public TaskHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            final Task task = (Task)msg.obj;
            dispatchTask(task);
        }
    }

}
