/*
 * Glide module that sets global options: 32-bit ARGB decoding and a disk LRU cache in the app's
 * image cache directory.
 */
package com.qualara.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.qualara.ui.base.AppConstants;

/**
 * com.qualara.utils
 * GlideCache
 * Glide 的全局配置
 */
public class GlideCache implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide) {

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // ARGB_8888 uses four bytes per pixel, so a 1000x1000 image takes about 4 MB.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        // 缓存的文件位置
        String cacheDirectoryPath = AppConstants.IMAGE_CACHE_DIR;
        // 200M 缓存空间
        int cacheSize = 200000000;
        // 将Image 缓存到磁盘
        builder.setDiskCache(new DiskLruCacheFactory(cacheDirectoryPath, cacheSize));

    }
}
