/*
 * Keeps a Stack of activities that callers add and remove.
 */
package app.util2;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理Activity堆栈
 */
public final class ActivityStack {
    private final Stack<Activity> activities = new Stack<>();

    public final void push(Activity activity) {
        activities.add(activity);
    }

    public final void pop(Activity activity) {
        // Removes the first matching entry wherever it sits, not only the top; an activity that is
        // not present is ignored.
        activities.remove(activity);
    }
}
