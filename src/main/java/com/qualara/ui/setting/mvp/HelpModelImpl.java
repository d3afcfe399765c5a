/*
 * Presenter for the help list. loadData reads all stored questions through the DAO's RxJava query,
 * and when that returns nothing it falls back to the bundled Help asset parsed as JSON. The chosen
 * list goes to the view. Results and errors reach the view on the Android main thread; start does
 * nothing.
 */
package com.qualara.ui.setting.mvp;

import com.qualara.AndroidApplication;
import com.qualara.database.QuestionInfo;
import com.qualara.database.QuestionInfoDao;
import com.qualara.ui.base.BaseListView;
import com.qualara.ui.base.BasePresenter;
import com.qualara.utils.AssetReader;
import com.qualara.utils.JsonUtils;
import com.qualara.utils.Logger;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HelpModelImpl implements BasePresenter {

    private final BaseListView view;
    private final QuestionInfoDao questionInfoDao;

    public HelpModelImpl(BaseListView view, QuestionInfoDao questionInfoDao){
        this.view = view;
        this.questionInfoDao = questionInfoDao;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A new query is built on every loadData call.
        questionInfoDao.queryBuilder().rx().list()
                .flatMap(new Func1<List<QuestionInfo>, Observable<List<QuestionInfo>>>() {
                    @Override
                    public Observable<List<QuestionInfo>> call(List<QuestionInfo> storedQuestions) {
                        List<QuestionInfo> questionInfos;
                        // A null list or a size of 0 selects the asset; with 3 stored rows, those
                        // 3 are passed on unchanged.
                        if(storedQuestions == null || storedQuestions.size() == 0){
                            String questionJson = AssetReader.readAsset(AndroidApplication.getAppContext(), "Help");
                            questionInfos = JsonUtils.parseList(questionJson, QuestionInfo.class);
                        }else{
                            questionInfos = storedQuestions;
                        }
                        // The list is wrapped in a one-item Observable so that flatMap can emit it
                        // downstream.
                        return Observable.just(questionInfos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<QuestionInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the view then gets showNoMore instead of an
                        // item list.
                        Logger.log(e.getMessage());
                        view.showNoMore();
                    }

                    @Override
                    public void onNext(List<QuestionInfo> questionInfos) {
                        // showItems receives the whole list at once, whichever source it came
                        // from.
                        view.showItems(questionInfos);
                    }
                });
    }

}
