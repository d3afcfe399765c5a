/*
 * Shows short toasts from text or a string resource; both showToast overloads go through show().
 */
package com.qualara.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * com.qualara.utils
 * 短时 Toast
 */
public final class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        // The id is resolved with context.getString before any toast is made.
        show(context, context.getString(resId));
    }
}
