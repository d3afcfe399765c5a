/*
 * Marks a goods-list view; it declares nothing beyond BaseView.
 */
package com.qualara.ui.shop.presenter;

import com.qualara.ui.base.BaseView;

public interface GoodsListView extends BaseView {
}
