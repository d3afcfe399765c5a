/*
 * Picks a drawable resource id at random from a fixed list of default icons, using one shared
 * Random.
 */
package com.qualara.utils;

import com.qualara.R;

import java.util.Random;

/**
 * com.qualara.utils
 * 随机选取默认 Icon
 */
public final class DefaultIconFactory {
    private static final int[] DEFAULT_ICONS = new int[]{
            R.drawable.ic_default_6,
    };

    private static Random RANDOM = new Random();

    private DefaultIconFactory() {
        throw new RuntimeException("DefIconFactory cannot be initialized!");
    }

    public static int pickDefaultIcon() {
        // nextInt(length) yields 0 to length-1, so with the single listed entry the index is
        // always 0.
        int index = RANDOM.nextInt(DEFAULT_ICONS.length);
        return DEFAULT_ICONS[index];
    }
}
