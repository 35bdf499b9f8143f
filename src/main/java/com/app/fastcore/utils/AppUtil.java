/*
 * Queries ActivityManager for running processes and tasks to answer questions about the current
 * app: whether the calling process has a given name, whether another package's activity is on top,
 * a process pid looked up by name, whether the app is in the foreground, and which activity class
 * tops the task stack. The methods share no state; each one fetches a fresh snapshot from the
 * system service on every call. Results reflect only what the system reports to this app at that
 * moment.
 */
package com.app.fastcore.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.ListIterator;

/**
 * <pre>
 *     desc   : app 相关封装
 * </pre>
 */
public class AppUtil {

    /**
     * Upper bound on how many running tasks checkApplicationRunningState asks the system for.
     */
    private static final int MAX_TASK_NUM = 100;

    /**
     * Finds the entry whose pid equals this process's pid, then requires that entry's name to
     * match processName via ObjectUtils.isEquals. A null context or an empty process list gives
     * false.
     */
    public static boolean isNamedProcess(Context context, String processName) {
        if (context == null) return false;
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = mActivityManager.getRunningAppProcesses();
        if (ListUtil.isEmpty(processInfos)) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo item : processInfos) {
            if (item != null) {
                if (item.pid == pid) {
                    if (ObjectUtils.isEquals(processName, item.processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * <p>判断App是否在后台</p>
     */
    public static boolean isApplicationInBackground(Context context) {
        // Only the single most recent task is inspected. The app counts as being in the background
        // when that task's top activity belongs to another package. An empty task list or a
        // missing top activity gives false.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity != null && !topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Scans up to MAX_TASK_NUM tasks and returns true at the first task whose top activity and
     * base activity both belong to packageName.
     */
    private boolean checkApplicationRunningState(Context context, String packageName) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> mRunningActivities = mActivityManager.getRunningTasks(MAX_TASK_NUM);
        boolean isWorked = false;
        ListIterator<ActivityManager.RunningTaskInfo> list = mRunningActivities.listIterator();
        while (list.hasNext()) {
            ActivityManager.RunningTaskInfo info = list.next();
            if (info.topActivity.getPackageName().equals(packageName) && info.baseActivity.getPackageName().equals(packageName)) {
                isWorked = true;
                break;
            }
        }
        return isWorked;
    }

    /**
     * 根据指定的进程名，获取当前进程的 pid
     *
     * @param context     上下文
     * @param processName 进程名
     * @return PID {@code return -1} if not found process
     */
    public static int getPidByProcessName(Context context, String processName) {
        // A blank name returns -1, the same value used when no process matches, so callers cannot
        // tell these two cases apart. Otherwise the pid of the first process with an equal name is
        // returned.
        if (StringUtils.isBlank(processName)) {
            return -1;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        int pid = -1;
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.processName.equals(processName)) {
                pid = info.pid;
                break;
            }
        }
        return pid;
    }


    /**
     * <pre>
     *     desc : 判断app是否处于前台
     * </pre>
     */
    public static boolean isAppRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Above Lollipop, the process list is searched for a process named after the package. The
        // app counts as foreground when that process's importance is IMPORTANCE_VISIBLE or lower.
        // Lower values mean more important, so IMPORTANCE_FOREGROUND also qualifies.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            if (appProcesses != null && appProcesses.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (context.getApplicationContext().getPackageName().equals(appProcess.processName)) { //是否判断包名
                        return appProcess.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                    }
                }
            }
            // No process bearing the package name means the app is not in the foreground.
            return false;
        } else {
            // On Lollipop and older, the top activity of the most recent task decides. The app is
            // foreground only when that activity's package equals this app's package.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && tasks.size() != 0) {
                String packageName = tasks.get(0).topActivity.getPackageName();
                return !TextUtils.isEmpty(packageName) && packageName.equals(context.getApplicationContext().getPackageName());
            }
            return false;
        }
    }


    /**
     * activity 是否在栈顶
     */
    public static Boolean isTopActivity(Context context, String className) {
        // Returns null rather than false when the input is missing or no task is reported, so
        // callers must handle three outcomes: null, true and false.
        if (null == context || StringUtils.isEmpty(className)) {
            return null;
        }

        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager
                .getRunningTasks(1);
        if (null == runningTaskInfo || runningTaskInfo.isEmpty() || runningTaskInfo.size() == 0) {
            return null;
        }

        try {
            ComponentName componentName = runningTaskInfo.get(0).topActivity;
            // className is compared with the top activity's class name. Any exception during the
            // lookup returns false.
            return className.equals(componentName.getClassName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
