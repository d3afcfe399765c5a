package com.qualara;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qualara";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final String VERSION_NAME = "V1.0.3";
  public static final int VERSION_CODE = 103;
}
