// Stand-in for the com.dl7 recycler library's MultiItemEntity (not served by any registry here).
package com.dl7.recycler.entity;

/**
 * An item of a BaseMultiItemQuickAdapter, which picks the row layout by its type.
 */
public interface MultiItemEntity {
    /** The item's type. */
    int a();
}
