/*
 * Body for uploadLoveGoods: goods keys liked by one user.
 */
package com.qualara.api.Bean;

import java.util.List;

public class UploadLove {
    //{"userId":1,"goodsKeys":["1"]}
    public Long userId;
    public List<String> goodsKeys;
}
