/*
 * Constant keys and request codes that activities share when passing extras and results; the
 * sender and the receiver must use the same values.
 */
package com.qualara.utils;

/**
 * Activity之间传递数据的 KEY
 */
public final class ExtraKeys {
    public static final String INDEX_KEY = "IndexKey";
    public static final int NO_ID = -1;

    public static final String RESULT_KEY = "ResultKey";

    public static final String VIDEO_DATA_KEY = "VideoDataKey";

    public static final int REQUEST_CODE_FIRST = 10086;
    public static final int REQUEST_CODE_SECOND = 10087;

}
