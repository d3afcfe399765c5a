/*
 * Holds one goods channel as plain data: ten public fields, a constructor that sets all of them in
 * declaration order, a no-arg constructor, and a getter and setter for each field. The fields and
 * the accessors read and write the same state, so code may use either.
 */
package com.qualara.database;

/**
 * A goods channel, stored in SHOP_CHANNEL_INFO and parsed by Gson from the server and the
 * "ShopChannel" asset, so the JSON names are the field names. channelType 1 channels are the
 * selectable ones (isCheck and checkSort give the tabs and their order), type 0 the discount ones.
 */
public class ShopChannelInfo {

    /**
     * A Long rather than a long, so a channel that has not been stored can carry a null key.
     */
    public Long id;
    public String channelName;
    public String channelId;
    public int channelType;
    public int goodsType;
    /**
     * Its accessors are getIsCheck and setIsCheck, named after the field.
     */
    public boolean isCheck;
    /**
     * Gives a selected tab's position among the tabs; it is 0 when the no-arg constructor is used
     * and nothing sets it.
     */
    public int checkSort;
    public String shareTitle;
    public String shareContent;
    public String shareAddress;

    /**
     * The parameters follow the field order. Several neighbours share a type (channelName and
     * channelId are both Strings, channelType and goodsType both ints), so swapping two of them
     * still compiles but stores the wrong values.
     */
    public ShopChannelInfo(Long id, String channelName, String channelId, int channelType,
            int goodsType, boolean isCheck, int checkSort, String shareTitle, String shareContent,
            String shareAddress) {
        this.id = id;
        this.channelName = channelName;
        this.channelId = channelId;
        this.channelType = channelType;
        this.goodsType = goodsType;
        this.isCheck = isCheck;
        this.checkSort = checkSort;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareAddress = shareAddress;
    }

    /**
     * Leaves the numbers 0, isCheck false and the references null until a parser or the setters
     * fill them; Gson uses this constructor when it is present.
     */
    public ShopChannelInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getChannelType() {
        return this.channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getGoodsType() {
        return this.goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public boolean getIsCheck() {
        return this.isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getCheckSort() {
        return this.checkSort;
    }

    public void setCheckSort(int checkSort) {
        this.checkSort = checkSort;
    }

    public String getShareTitle() {
        return this.shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return this.shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareAddress() {
        return this.shareAddress;
    }

    public void setShareAddress(String shareAddress) {
        this.shareAddress = shareAddress;
    }
}
