package com.qualara.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * com.qualara.utils
 * 进程信息
 */
public final class ProcessUtils {

    /**
     * The name of the process this code runs in (the package name for the main process), or
     * null when the system does not list it.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
