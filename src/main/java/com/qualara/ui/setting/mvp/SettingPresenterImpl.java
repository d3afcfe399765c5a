/*
 * Reads and clears the image cache directory for the settings screen. Both operations do their
 * file work on the io scheduler and call the view back on the Android main thread: loadCacheSize
 * reports a number, and clearCache signals completion. start and loadData do nothing.
 */
package com.qualara.ui.setting.mvp;

import android.text.TextUtils;

import com.qualara.ui.base.AppConstants;
import com.qualara.utils.FileUtils;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SettingPresenterImpl implements SettingPresenter {

    private final SettingView view;

    public SettingPresenterImpl(SettingView view){
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void loadCacheSize() {
        Observable.just(AppConstants.IMAGE_CACHE_DIR)
                .flatMap(new Func1<String, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(String cacheDir) {
                        // A null or empty path gives 0. Otherwise the size is divided by 1024
                        // twice with integer division, so 5,767,168 becomes 5 and anything under
                        // 1,048,576 becomes 0.
                        return Observable.just(!TextUtils.isEmpty(cacheDir) ? FileUtils.getFileSize(new File(cacheDir)) / 1024 / 1024 : 0L);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any error the view is shown 0 rather than left without a value.
                        view.showCacheSize(0);
                    }

                    @Override
                    public void onNext(Long cache) {
                        view.showCacheSize(cache);
                    }
                });
    }

    @Override
    public void clearCache() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                FileUtils.clearDirectory(AppConstants.IMAGE_CACHE_DIR);
                // Only onCompleted is signalled, never onNext, so the empty onNext below is not
                // reached.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<Boolean>() {
              @Override
              public void onCompleted() {
                  view.onCacheCleared();
              }

              @Override
              public void onError(Throwable e) {
                  // An error also reports the cache as cleared, so the view hears back on either
                  // path.
                  view.onCacheCleared();
              }

              @Override
              public void onNext(Boolean cache) {

              }
          });
    }

}
