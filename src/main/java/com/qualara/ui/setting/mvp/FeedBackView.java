/*
 * Screen-side callbacks that FeedBackModelImpl invokes during a feedback submission.
 */
package com.qualara.ui.setting.mvp;

public interface FeedBackView {

    void showProgress();

    void showError(String error);

    void onSubmitSuccess();

}
