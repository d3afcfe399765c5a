/*
 * A list presenter that can also check whether a goods id is loved.
 */
package com.qualara.ui.shop.presenter;

import com.qualara.ui.base.ListPresenter;

public interface GoodsLoveContract<T> extends ListPresenter<T> {

    void checkGoodsLoved(String goodsId);
}
