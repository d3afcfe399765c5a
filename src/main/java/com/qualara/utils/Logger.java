package com.qualara.utils;

/**
 * com.qualara.utils
 * 日志: log for debug lines, e / error for failures, all through the orhanobut Logger.
 */
public final class Logger {

    public static void log(String message, Object... args) {
        com.orhanobut.logger.Logger.d(message, args);
    }

    public static void e(String message, Object... args) {
        com.orhanobut.logger.Logger.e(message, args);
    }

    public static void error(String message, Object... args) {
        e(message, args);
    }
}
