/*
 * Keeps one process-wide stack of open activities behind a lazily created singleton. Callers push
 * an activity with addActivity. Either finishActivity overload takes an activity off the stack and
 * also finishes it. The most recently added entry is reported as the current activity, and
 * getActivityStack hands out the same stack object that the manager itself changes.
 */
package com.seldenia.jameic;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * 界面栈：BaseActivity 创建时入栈、销毁时出栈，可按对象或按类关闭界面
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * Synchronized so that two threads calling this at the same moment cannot each build their own
     * manager and split the stack between them.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 出栈并关闭（已在关闭的不再关闭）
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭栈中这一类的所有界面
     */
    public void finishActivity(Class<?> cls) {
        // Walks with an explicit Iterator and removes through it, because removing from the Stack
        // inside a for-each loop would throw ConcurrentModificationException; the match is on the
        // exact class, so subclasses of cls are left open.
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }

    /**
     * 栈顶的界面，栈空时为 null
     */
    public Activity getCurrentActivity() {
        // lastElement is the entry added last, since add appends to the end of the Stack.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Returns the live stack, not a copy, so anything a caller adds or removes changes what this
     * manager sees.
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }
}
