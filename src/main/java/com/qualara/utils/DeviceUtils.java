/*
 * Reads facts about the device and the app: whether notifications are on, the app's version name,
 * and the Android version, manufacturer and model from Build. One method opens the app's system
 * settings page. Every method is static, and the class keeps no state.
 */
package com.qualara.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * com.qualara.utils
 * 设备与应用信息
 */
public final class DeviceUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system's settings page of this app, where its notifications are switched on.
     */
    public static void openNotificationSettings(Context context) {
        // The "package" scheme with this app's package name points the details screen at this app
        // and no other.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * The manifest's versionName, e.g. "V1.0.3"; "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getAndroidVersion() {
        // The API level as a number, such as 23, where getAndroidVersionName gives the release
        // string, such as "6.0".
        return Build.VERSION.SDK_INT;
    }

    public static String getAndroidVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
