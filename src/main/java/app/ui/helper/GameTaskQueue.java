/*
 * Keeps GameTask objects in a first-in list and runs them through an Android Handler. enqueue
 * appends a task and, if imd is set, calls scheduleNext. scheduleNext takes the head task and
 * posts it after its own getDelay(). When that callback fires, it runs the task, then runNext runs
 * the following task at once, without that task's delay.
 */
package app.ui.helper;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class GameTaskQueue {

    final List<GameTask> tasks = new ArrayList<>();
    List<Runnable> pendingCallbacks = new ArrayList<>();
    final Handler handler;


    public GameTaskQueue(Handler handler) {
        this.handler = handler;
    }

    public void enqueue(GameTask gameTask, boolean imd) {
        tasks.add(gameTask);
        if(imd) {
            scheduleNext();
        }
    }

    public void cancelAll() {
        for(Runnable runnable : pendingCallbacks) {
            handler.removeCallbacks(runnable);
        }
    }

    public void clear() {
        tasks.clear();
        // removeCallbacksAndMessages(null) drops every callback and message on this handler,
        // including ones this queue did not post.
        handler.removeCallbacksAndMessages(null);
    }

    public void runNext() {
        if (tasks.size() <= 0) {
            return;
        }
        GameTask gameTask = tasks.remove(0);
        gameTask.run();
    }

    public void scheduleNext() {
        if (tasks.size() <= 0) {
            return;
        }
        final GameTask task = tasks.remove(0);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                pendingCallbacks.remove(this);
                if(task != null) {
                    task.run();
                }
                runNext();
            }
        };
        pendingCallbacks.add(runnable);
        long delay = task.getDelay();
        handler.postDelayed(runnable, delay);
    }


}
