package com.dradebex.app.system;

import android.app.Activity;
import android.content.Intent;

import com.dradebex.app.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide stack of the app's open activities, oldest first. BaseActivity adds every screen in
 * onCreate and removes it in finish(); the rest of the app asks it for the screen in front, e.g. to
 * show a dialog over it or to start an activity from it. The stack is only touched under this
 * object's lock, because socket and IM callbacks read it from other threads.
 */
public class AppManager {
    private static volatile AppManager instance;

    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * Pushes the activity on top. Adding one that is already held moves it to the top.
     */
    public synchronized void addActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /**
     * The activity in front: the most recently added one that is neither finishing nor destroyed.
     * Destroyed activities met on the way are dropped, so an activity torn down without finish()
     * (for example by an intent with FLAG_ACTIVITY_CLEAR_TASK) does not linger. Returns null when
     * no live activity is held.
     */
    public synchronized Activity currentActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.isDestroyed()) {
                activityStack.remove(i);
                continue;
            }
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Called from BaseActivity.finish(), after super.finish(): drops the finished activity from the
     * stack, together with any other held activity that is finishing or destroyed. An activity that
     * is still live is kept and not finished here.
     *
     * @param activity the activity that is finishing; it is dropped by the sweep like any other
     *                 finishing one
     */
    public synchronized void finishActivity(Activity activity) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity held = activityStack.get(i);
            if (held.isFinishing() || held.isDestroyed()) {
                activityStack.remove(i);
            }
        }
    }

    /**
     * Finishes every held activity, newest first, and empties the stack (leaving the app). A copy
     * is walked because each finish() calls back into finishActivity.
     */
    public void finishAllActivity() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
        MyLog.d("AppManager", "finishAllActivity count=" + copy.size());
    }

    /**
     * Drops the old task on logout. The login screen is opened with FLAG_ACTIVITY_CLEAR_TASK, either
     * just before this runs or just after, so the newest activity started with that flag is the
     * root of the new task: it and everything above it stay, everything below it is finished and
     * removed. When no such activity is held yet, every held activity belongs to the old task and
     * all of them are finished and removed.
     */
    public void clearTask() {
        List<Activity> old = new ArrayList<>();
        synchronized (this) {
            int root = -1;
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Intent intent = activityStack.get(i).getIntent();
                if (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    root = i;
                    break;
                }
            }
            int end = root < 0 ? activityStack.size() : root;
            for (int i = 0; i < end; i++) {
                old.add(activityStack.get(i));
            }
            activityStack.removeAll(old);
        }
        for (Activity activity : old) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
        MyLog.d("AppManager", "clearTask removed=" + old.size());
    }
}
