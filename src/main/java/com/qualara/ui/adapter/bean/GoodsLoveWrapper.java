package com.qualara.ui.adapter.bean;

import com.qualara.api.Bean.GoodsInfo;
import com.qualara.database.GoodsLoveInfo;

/**
 * A row of the favourites list: the stored goods and whether it is ticked in edit mode.
 */
public class GoodsLoveWrapper {
    public GoodsLoveInfo loveInfo;
    public boolean selected;

    public GoodsLoveWrapper(GoodsLoveInfo loveInfo) {
        this.loveInfo = loveInfo;
    }

    /**
     * The goods as the details screen takes it; shopHome goes back into goodsHome.
     */
    public GoodsInfo toGoodsInfo() {
        GoodsInfo info = new GoodsInfo();
        info.goodsKey = loveInfo.goodsKey;
        info.cid = loveInfo.cid;
        info.goodsId = loveInfo.goodsId;
        info.goodsImg = loveInfo.goodsImg;
        info.price = loveInfo.price;
        info.oldPrice = loveInfo.oldPrice;
        info.goodsDescribe = loveInfo.goodsDescribe;
        info.goodsType = loveInfo.goodsType;
        info.goodsAddress = loveInfo.goodsAddress;
        info.goodsHome = loveInfo.shopHome;
        info.goodsTag = loveInfo.goodsTag;
        info.goodsVolume = loveInfo.goodsVolume;
        info.channelType = loveInfo.channelType;
        info.updateTime = loveInfo.updateTime;
        return info;
    }
}
