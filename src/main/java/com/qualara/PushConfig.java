/*
 * Holds the permission name used for writing to the push info provider.
 */
package com.qualara;

public final class PushConfig {
  public static final class Permissions {
    public static final String WRITE_PUSHINFO_PERMISSION = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.YourPackageName";
  }
}
