package com.qualara.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * com.qualara.utils
 * 图片加载 (Glide): the placeholder shows while loading and stays when the load fails.
 */
public final class ImageLoader {

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * Without Glide's cross-fade, which a CircleImageView (the user's header) can't draw.
     */
    public static void load(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).dontAnimate().into(view);
    }
}
