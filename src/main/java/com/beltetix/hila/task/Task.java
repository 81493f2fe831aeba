package com.beltetix.hila.task;

/**
 * Unit of work for TaskScheduler. schedule() calls getDelay exactly once per scheduling.
 */
public interface Task {

    // Call this method run the task
    //return 是否成功完成这个任务
    public boolean run();

    //Called before "run" to get the delay time
    //run之前会调用getDelay 去获取多久之后执行
    public long getDelay();

    //调度任务是否是在主线程执行
    public boolean isMainThread();
}
