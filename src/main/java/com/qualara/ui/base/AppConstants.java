package com.qualara.ui.base;

import com.qualara.AndroidApplication;

import java.io.File;

/**
 * App-wide constants.
 */
public final class AppConstants {

    /**
     * Hot words the search page shows while none are stored.
     */
    public static final String[] CATEGORY_LABELS = {"女装", "男装", "鞋包", "美妆", "数码", "家居", "美食", "母婴"};

    /**
     * Glide's disk cache (GlideCache), which the settings page sizes and clears. Read after the
     * application has set its context.
     */
    public static final String IMAGE_CACHE_DIR =
            AndroidApplication.getAppContext().getCacheDir().getPath() + File.separator + "image";

    private AppConstants() {
    }
}
