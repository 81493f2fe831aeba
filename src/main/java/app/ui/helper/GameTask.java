package app.ui.helper;

public interface GameTask {

    /**
     * Milliseconds that scheduleNext waits before run.
     */
    long getDelay();//task delay time(ms)

    /**
     * The queue ignores the result.
     */
    boolean run();

}
