package com.qualara.shop.model;

import com.qualara.database.ShopChannelInfo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ChannelArgs {
    public static final int TYPE_FIRST = 301;
    public static final int TYPE_SECOND = 302;
    public static final int TYPE_THIRD = 303;

    public int type;
    public int offset = -1;
    public int limit = -1;

    public ShopChannelInfo channelInfo;

    public ChannelArgs(@ParamHint int type) {
        this.type = type;
    }

    public ChannelArgs(@ParamHint int type, int offset, int limit) {
        this.type = type;
        this.offset = offset;
        this.limit = limit;
    }

    public ChannelArgs(@ParamHint int type, ShopChannelInfo channelInfo) {
        this.type = type;
        this.channelInfo = channelInfo;
    }

    @Target(ElementType.PARAMETER)
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParamHint {
    }
}
