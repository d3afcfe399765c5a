/*
 * Reads an app asset file into a UTF-8 string, or logs and returns null if opening or reading
 * fails.
 */
package com.qualara.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * com.qualara.utils
 * 从Asset中读取数据
 */
public class AssetReader {
    private AssetReader() {
        throw new AssertionError();
    }

    public static String readAsset(Context context, String path) {
        String result;
        try {
            InputStream is = context.getAssets().open(path);
            // The buffer size comes from available(), and a single read call fills it.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            result = new String(buffer, "utf-8");
        } catch (IOException e) {
            Logger.log(e.toString());
            e.printStackTrace();
            // Callers must handle a null result.
            result = null;
        }
        return result;
    }
}
