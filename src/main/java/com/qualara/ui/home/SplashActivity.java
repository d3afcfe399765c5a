/*
 * Shows a splash screen while CountdownHelper.countdown(5) runs, and writes each value it emits
 * into the skip tag. Completion, an error or a tap on the tag all call navigateToHome, which opens
 * HomeActivity only the first time. Back presses are ignored.
 */
package com.qualara.ui.home;

import android.content.Intent;

import butterknife.BindView;

import com.qualara.R;
import com.qualara.ui.base.BaseActivity;
import com.qualara.utils.CountdownHelper;
import com.dl7.tag.TagView;

import rx.Subscriber;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.tag_skip)
    TagView mTagSkip;
    private boolean navigated = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Whatever arguments the listener receives, it only calls navigateToHome.
        mTagSkip.setTagClickListener(new TagView.b() {
            @Override
            public void a(int position, String text, int isDeleted) {
                navigateToHome();
            }
        });
    }

    @Override
    protected void loadData(boolean refresh) {
        CountdownHelper.countdown(5).compose(bindToLifecycle()).subscribe(new Subscriber<Integer>() {

                    public void showCountdown(Integer current) {
                        // Example: a value of 3 sets the label to "跳过 3".
                        mTagSkip.setText("跳过 " + current);
                    }

                    @Override
                    public void onCompleted() {
                        navigateToHome();
                    }

                    @Override
                    public void onError(Throwable e) {
                        navigateToHome();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        showCountdown(integer);
                    }
                }
                );
    }

    /**
     * 只跳转一次到首页
     */
    private void navigateToHome() {
        // Completion, an error and a skip tap can each call this, so without the flag HomeActivity
        // could be started twice.
        if (!navigated) {
            navigated = true;
            finish();
            startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(R.anim.hold, R.anim.zoom_in_exit);
        }
    }

    /**
     * Left empty so back presses do nothing during the splash.
     */
    @Override
    public void onBackPressed() {
    }
}
