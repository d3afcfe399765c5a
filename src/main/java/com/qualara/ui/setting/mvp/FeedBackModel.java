/*
 * Presenter contract for the feedback screen, adding one submit call to BasePresenter.
 */
package com.qualara.ui.setting.mvp;

import com.qualara.api.Bean.FeedBackInfo;
import com.qualara.api.Bean.RequestData;
import com.qualara.ui.base.BasePresenter;

public interface FeedBackModel extends BasePresenter {

    void submitFeedBack(RequestData<FeedBackInfo> feedBackInfoRequestData);

}
