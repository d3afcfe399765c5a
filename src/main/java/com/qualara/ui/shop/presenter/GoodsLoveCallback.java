/*
 * Receives the results of saving, deleting and checking a loved goods entry.
 */
package com.qualara.ui.shop.presenter;

public interface GoodsLoveCallback {

    void onLoveSaved(boolean success);

    void onLoveDeleted(boolean success);

    void onLoveChecked(boolean loved);
}
