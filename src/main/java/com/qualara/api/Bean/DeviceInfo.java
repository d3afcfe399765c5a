/*
 * Captures the Android version, version name, manufacturer and model when created; UserLogin makes
 * one per instance.
 */
package com.qualara.api.Bean;

import com.qualara.utils.DeviceUtils;

public class DeviceInfo {
    public String androidVersion = DeviceUtils.getAndroidVersion() + "";
    public String androidVersionName = DeviceUtils.getAndroidVersionName();
    public String deviceManufacturer = DeviceUtils.getDeviceManufacturer();
    public String deviceModel = DeviceUtils.getDeviceModel();
}
