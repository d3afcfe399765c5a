/*
 * Sends a feedback request and reports the outcome to its view. submitFeedBack runs the API call
 * on the RxJava io scheduler, then delivers the progress, success and error callbacks on the
 * Android main thread; start and loadData do nothing.
 */
package com.qualara.ui.setting.mvp;

import com.qualara.api.ApiClient;
import com.qualara.api.Bean.FeedBackInfo;
import com.qualara.api.Bean.RequestData;
import com.qualara.api.Bean.ResultData;
import com.qualara.api.utils.ErrorHelper;
import com.qualara.api.utils.NetworkCheckSubscriber;
import com.qualara.utils.Logger;

import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackModelImpl implements FeedBackModel {

    private final FeedBackView view;

    public FeedBackModelImpl(FeedBackView view){
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void submitFeedBack(RequestData<FeedBackInfo> feedBackInfoRequestData) {
        ApiClient.addFeedback(feedBackInfoRequestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkCheckSubscriber<ResultData<String>>() {
                    @Override
                    public void onNext(ResultData<String> result) {
                        // Any emitted result counts as success here, whatever its contents.
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void onStart() {
                        // showProgress runs before super.onStart, so the view shows progress
                        // before the superclass's own start handling.
                        view.showProgress();
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.getMessage());
                        // An IOException gets the fixed message below; any other error is turned
                        // into text by ErrorHelper.
                        if(e instanceof IOException){
                            view.showError("反馈失败, 等会再来吧！");
                        }else{
                            view.showError(ErrorHelper.getErrorMessage(e));
                        }
                    }
                });
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
