package com.qualara.ui.user.presenter;

import com.qualara.database.GoodsLoveInfo;
import com.qualara.ui.base.BasePresenter;

import java.util.List;

/**
 * 我喜欢的Presenter
 */
public interface LovePresenter extends BasePresenter {

    /**
     * 删除商品
     * @param items 商品列表
     */
    void deleteGoods(List<GoodsLoveInfo> items);

}
