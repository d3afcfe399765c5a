/*
 * Describes one change to a channel list: an add, a remove or a swap. The constructor chosen
 * decides which fields are set, and the rest keep -1 or null, so a receiver reads fromPosition and
 * toPosition only for swaps and channelInfo only where one was given.
 */
package com.qualara.shop.model;

import com.qualara.database.ShopChannelInfo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ChannelArgs {
    public static final int TYPE_ADD = 301;
    public static final int TYPE_REMOVE = 302;
    public static final int TYPE_SWAP = 303;

    public int type;
    /**
     * -1 marks a position that was not supplied.
     */
    public int fromPosition = -1;
    public int toPosition = -1;

    public ShopChannelInfo channelInfo;

    public ChannelArgs(@ParamHint int type) {
        this.type = type;
    }

    public ChannelArgs(@ParamHint int type, int fromPosition, int toPosition) {
        this.type = type;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    public ChannelArgs(@ParamHint int type, ShopChannelInfo channelInfo) {
        this.type = type;
        this.channelInfo = channelInfo;
    }

    /**
     * Kept only in source and listing no allowed values, so it does not restrict type to the three
     * constants.
     */
    @Target(ElementType.PARAMETER)
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParamHint {
    }
}
