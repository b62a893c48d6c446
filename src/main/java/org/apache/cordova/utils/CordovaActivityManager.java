/*
 * Tracks open activities in one static stack shared by all callers, so code can look up, finish or
 * unwind screens by class or by page id. Web screens enter through addPage, which tags them with
 * mPageId, and other activities through addActivity; both place the entry on top. finishByPageId,
 * finishByClass and finishActivity take entries out of the stack and finish them, and removePage
 * only takes them out. finishActivitiesAbove and backToPage finish the activities above a target
 * but leave their entries in the stack until another call removes them.
 */
package org.apache.cordova.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.apache.cordova.BaseCordovaWebActivity;

/**
 * Activity管理
 */
public class CordovaActivityManager {

    private static CordovaActivityManager instance;
    /**
     * Static, so every instance and subclass shares the same stack.
     */
    protected static Stack<Activity> activityStack = new Stack<Activity>();

    public static CordovaActivityManager getInstance() {
        if (instance == null) {
            synchronized (CordovaActivityManager.class) {
                if (instance == null) {
                    instance = new CordovaActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * 是否有指定class的 activity在栈中
     * @param className
     * @return
     */
    public boolean hasActivity(Class<?> className) {
        if (null != activityStack) {
            for(Activity activity : activityStack) {
                // equals matches the exact class, so subclasses of className do not count.
                if (activity.getClass().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 增加一个activity到堆栈中
     * @param pageId
     * @param activity
     */
    public void addPage(final String pageId, BaseCordovaWebActivity activity) {
        if (activityStack == null)
            activityStack = new Stack<Activity>();
        // The id is set before adding so page-id lookups can find this entry; add on a Stack
        // appends at the top like push.
        activity.mPageId = pageId;
        activityStack.add(activity);
    }

    /**
     * 增加一个activity到堆栈中
     * @param activity
     */
    public void addActivity(Activity activity) {
        if (activityStack == null)
            activityStack = new Stack<Activity>();
        activityStack.push(activity);
    }

    /**
     * 结束并移除指定pageId的webActivity
     * @param pageId
     */
    public void finishByPageId(final String pageId) {
        Iterator<Activity> i = activityStack.iterator();
        while (i.hasNext()) {
            Activity activity = i.next();
            if (activity instanceof BaseCordovaWebActivity) {
                if (((BaseCordovaWebActivity)activity).mPageId.equals(pageId)) {
                    // Removing through the iterator allows removal while walking the stack; every
                    // matching entry is removed, not just the first.
                    i.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束并移除指定类名的Activity
     * @param className
     */
    public void finishByClass(Class<?> className) {
        Iterator<Activity> i = activityStack.iterator();
        while (i.hasNext()) {
            Activity activity = i.next();
            if (activity.getClass().equals(className)) {
                i.remove();
                activity.finish();
            }
        }
    }

    /**
     * 结束指定的Activity
     * @param activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Only the first matching entry is removed, and finish is called even if the activity
            // was not in the stack.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 从堆栈中移除指定pageId的webActivity
     * @param pageId
     */
    public void removePage(final String pageId) {
        Iterator<Activity> i = activityStack.iterator();
        while (i.hasNext()) {
            Activity activity = i.next();
            if (activity instanceof BaseCordovaWebActivity) {
                if (((BaseCordovaWebActivity) activity).mPageId.equals(pageId)) {
                    // The entry leaves the stack, but the activity itself is not finished.
                    i.remove();
                }
            }
        }
    }

    /**
     * 结束指定类名上面的Activity
     * @param className
     * @param containsTopActivity 是否包含栈顶的Activity
     */
    public boolean finishActivitiesAbove(Class<? extends Activity> className, boolean containsTopActivity) {
        List<Activity> activitiesToFinish = new ArrayList<Activity>();
        boolean resultFound = false;
        // Walks from the top (last index) down and stops at the first activity whose class is
        // className or one of its superclasses.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity currActivity = activityStack.get(i);
            if (currActivity.getClass().isAssignableFrom(className)) {
                resultFound =  true;
                break;
            }
            // The top is collected only when containsTopActivity is true, and everything between
            // it and the match is always collected; with stack [A,B,C,D], target B and false, only
            // C is finished, and with true D and C are.
            if ((i == activityStack.size() - 1) && containsTopActivity) {
                activitiesToFinish.add(currActivity);
            } else if (i != activityStack.size() - 1) {
                activitiesToFinish.add(currActivity);
            }
        }
        // Nothing is finished unless the target was found, and the false return tells the caller
        // so.
        if (resultFound) {
            for (Activity activity : activitiesToFinish) {
                activity.finish();
            }
        }
        return resultFound;
    }

    /**
     * 结束指定的PageId上面的WebActivity
     * @param pageId
     */
    public boolean backToPage(String pageId) {
        List<Activity> activitiesToFinish = new ArrayList<>();
        boolean resultFound = false;
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity currActivity = activityStack.get(i);
            if ((currActivity instanceof BaseCordovaWebActivity)
                    && (((BaseCordovaWebActivity) currActivity).mPageId.equals(pageId))) {
                resultFound =  true;
                break;
            }
            // The top is never finished here; with stack [P1,X,P2,Y] and target P1, P2 and X are
            // finished and Y stays.
            if (i != activityStack.size() - 1) {
                activitiesToFinish.add(currActivity);
            }
        }
        if (resultFound) {
            for (Activity activity : activitiesToFinish) {
                activity.finish();
            }
        }
        return resultFound;
    }

}
