/*
 * Body for uploadChannel: a user id and chosen channel ids.
 */
package com.qualara.api.Bean;

import java.util.List;

public class UploadChannel {
    public Long userId;
    public List<String> channelIds;
}
