/*
 * Goods record parsed from server JSON; toGoodsLoveInfo copies it into a GoodsLoveInfo row owned
 * by the signed-in user.
 */
package com.qualara.api.Bean;

import com.qualara.database.GoodsLoveInfo;
import com.qualara.services.AppSettings;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    public String goodsKey;
    public String cid;
    public String goodsId;
    public String goodsImg;
    public Float price;
    public Float oldPrice;
    public String goodsDescribe;
    public String goodsType;
    public String goodsAddress;
    public String goodsHome;
    public String goodsTag;
    /**
     * A primitive, so it reads 0 when the JSON omits it, unlike the boxed price fields, which stay
     * null.
     */
    public int goodsVolume;
    public int channelType;
    public Long updateTime;

    /**
     * The user id comes from AppSettings, goodsHome is stored through setShopHome, and updateTime
     * is set to the current time instead of this.updateTime, so the copy records when it was made;
     * goodsKey and cid are copied as is.
     */
    public GoodsLoveInfo toGoodsLoveInfo() {
        GoodsLoveInfo goodsLoveInfo = new GoodsLoveInfo();
        goodsLoveInfo.setUserId(AppSettings.getInstance().getUserId());
        goodsLoveInfo.setGoodsKey(this.goodsKey);
        goodsLoveInfo.setGoodsId(this.goodsId);
        goodsLoveInfo.setGoodsImg(this.goodsImg);
        goodsLoveInfo.setPrice(this.price);
        goodsLoveInfo.setOldPrice(this.oldPrice);
        goodsLoveInfo.setGoodsDescribe(this.goodsDescribe);
        goodsLoveInfo.setGoodsType(this.goodsType);
        goodsLoveInfo.setGoodsAddress(this.goodsAddress);
        goodsLoveInfo.setShopHome(this.goodsHome);

        goodsLoveInfo.setGoodsTag(this.goodsTag);
        goodsLoveInfo.setChannelType(this.channelType);
        goodsLoveInfo.setCid(this.cid);
        goodsLoveInfo.setGoodsVolume(this.goodsVolume);
        goodsLoveInfo.setUpdateTime(System.currentTimeMillis());
        return goodsLoveInfo;
    }
}
