/*
 * Tracks open activities that callers push and remove, so the app can read the top activity,
 * finish all but one, or finish every activity and end the process. The stack is created lazily by
 * getStack. push, removeActivity and finishOtherActivities are synchronized on the instance.
 */
package com.beldemex.gangqin.utils.helper;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    private volatile Stack<Activity> activityStack;
    private static ActivityStack instance;

    /**
     * The method lock is reentrant, so a nested call on the same thread during a sweep returns at
     * once instead of iterating the stack again.
     */
    private boolean finishing = false;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                instance = new ActivityStack();
            }
        }
        return instance;
    }

    private Stack<Activity> getStack() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        return activityStack;
    }

    public synchronized void finishOtherActivities(Activity activity) {
        if (finishing) {
            return;
        }
        // An entry is kept if its class name matches the given activity or it equals it; with
        // stack [Main, Detail, Detail2] of the same Detail class and activity Detail, only Main is
        // finished. A null activity finishes nothing.
        if (activityStack != null && activityStack.size() > 0) {
            finishing = true;
            Iterator<Activity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                if (next != null) {
                    if (activity != null && !activity.getComponentName().getClassName().equals(next.getComponentName().getClassName())
                            && !activity.equals(next)) {
                        next.finish();
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // during the loop.
                        iterator.remove();
                    }
                }
            }
            finishing = false;
        }
    }

    public int size() {
        // Creates an empty stack if none exists yet, so this returns 0 rather than failing.
        Stack<Activity> stack = getStack();
        return stack.size();
    }

    /**
     * push the activity to stack
     * @param activity current activity
     */
    public synchronized void push(Activity activity) {
        Stack<Activity> stack = getStack();
        stack.add(activity);
    }

    /**
     * get the top of the stack
     */
    public Activity getCurrentActivity() {
        if (activityStack == null) {
            activityStack = getStack();
        }
        // lastElement throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement();
    }

    /**
     * remove the specified activity from the stack
     */
    public synchronized void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * finish all activities in the stack and kill the process
     */
    public void exitApp() {
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        System.gc();
        // Each activity has only been asked to finish; the process is killed right after, and
        // System.exit follows.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
