/*
 * A plain data holder for one loved-goods row. Every field is public and has a getter and setter,
 * which GoodsLoveInfoDao uses to bind and read the columns. The full constructor takes the fields
 * in column order 1 to 15, the same order readEntity passes them. Reordering its parameters would
 * silently swap same-typed values such as goodsKey and goodsId.
 */
package com.qualara.database;

/**
 * A goods that a user loves, stored in GOODS_LOVE_INFO (filled by GoodsInfo.toGoodsLoveInfo).
 * One user may love many goods and several users the same goods, so the row key is made of the
 * user id and the goods id (see getId): a fresh toGoodsLoveInfo() of the same goods for the same
 * user finds the stored row again.
 */
public class GoodsLoveInfo {

    /**
     * This is a primitive, so it is never null and its column is NOT NULL. An object made with the
     * empty constructor holds 0 here.
     */
    public long userId;
    public String goodsKey;
    public String goodsId;
    public String goodsImg;
    /**
     * Boxed, unlike the int and long fields, so a missing price stays null and is stored as a NULL
     * REAL instead of 0.
     */
    public Float price;
    public Float oldPrice;
    public String goodsDescribe;
    public String goodsType;
    public String goodsAddress;
    public String shopHome;
    public String goodsTag;
    /**
     * channelType, goodsVolume and updateTime are primitives, so they hold 0 when the no-argument
     * constructor is used.
     */
    public int channelType;
    public String cid;
    public int goodsVolume;
    public long updateTime;

    public GoodsLoveInfo(long userId, String goodsKey, String goodsId, String goodsImg, Float price,
            Float oldPrice, String goodsDescribe, String goodsType, String goodsAddress,
            String shopHome, String goodsTag, int channelType, String cid, int goodsVolume,
            long updateTime) {
        this.userId = userId;
        this.goodsKey = goodsKey;
        this.goodsId = goodsId;
        this.goodsImg = goodsImg;
        this.price = price;
        this.oldPrice = oldPrice;
        this.goodsDescribe = goodsDescribe;
        this.goodsType = goodsType;
        this.goodsAddress = goodsAddress;
        this.shopHome = shopHome;
        this.goodsTag = goodsTag;
        this.channelType = channelType;
        this.cid = cid;
        this.goodsVolume = goodsVolume;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every reference field null and every primitive at 0. With goodsId null, getId then
     * yields "0:null".
     */
    public GoodsLoveInfo() {
    }

    /**
     * The row key, "userId:goodsId"; it is not a field of its own but follows the two.
     */
    public String getId() {
        // The key is built by concatenation: for userId 42 and goodsId "A7" it is "42:A7".
        // Changing either field through its setter changes the key, so a later update or delete
        // addresses the row with the new key, not the one it was stored under.
        return userId + ":" + goodsId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getGoodsKey() {
        return this.goodsKey;
    }

    public void setGoodsKey(String goodsKey) {
        this.goodsKey = goodsKey;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return this.goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public Float getPrice() {
        return this.price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Float getOldPrice() {
        return this.oldPrice;
    }

    public void setOldPrice(Float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getGoodsDescribe() {
        return this.goodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public String getGoodsType() {
        return this.goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsAddress() {
        return this.goodsAddress;
    }

    public void setGoodsAddress(String goodsAddress) {
        this.goodsAddress = goodsAddress;
    }

    public String getShopHome() {
        return this.shopHome;
    }

    public void setShopHome(String shopHome) {
        this.shopHome = shopHome;
    }

    public String getGoodsTag() {
        return this.goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public int getChannelType() {
        return this.channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getGoodsVolume() {
        return this.goodsVolume;
    }

    public void setGoodsVolume(int goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    /**
     * updateTime is stored as given; nothing in this class sets it.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
