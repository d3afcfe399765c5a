/*
 * Collects feedback made of four toggleable question types, a free-text description and a contact
 * field, and sends them through the injected presenter as one request. initViews runs the
 * component that sets the presenter, so it must run before any submit. A text-change subscription
 * on the description drives canSubmit and the button colour. The presenter reports back through
 * showProgress, showError and onSubmitSuccess, which relabel the button and close or reopen
 * submission.
 */
package com.qualara.ui.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualara.R;
import com.qualara.api.Bean.DeviceInfo;
import com.qualara.api.Bean.FeedBackInfo;
import com.qualara.api.Bean.RequestData;
import com.qualara.services.AppSettings;
import com.qualara.ui.base.BaseActivity;
import com.qualara.ui.setting.component.DaggerFeedBackActivityComponent;
import com.qualara.ui.setting.di.FeedBackModule;
import com.qualara.ui.setting.mvp.FeedBackModel;
import com.qualara.ui.setting.mvp.FeedBackView;
import com.qualara.utils.ToastUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

/**
 * 意见反馈
 *
 */
public class FeedBackActivity extends BaseActivity<FeedBackModel> implements
        FeedBackView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.feedbackConnect)
    EditText feedbackContent;
    @BindView(R.id.phoneOrQQ)
    EditText phoneOrQQ;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Gate for the submit click: set by the text watcher while the description is non-empty,
     * cleared by showProgress while a request runs, and set again by showError and
     * onSubmitSuccess.
     */
    private boolean canSubmit = false;

    @Override
    protected void loadData(boolean isPullRefresh) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_feedback;
    }

    @Override
    protected void initViews() {
        DaggerFeedBackActivityComponent.builder()
                .appComponent(getAppComponent())
                .feedBackModule(new FeedBackModule(this))
                .build().injectFeedBackActivity(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, true, getString(R.string.title_feedback));
        // Each event compares the new length with canSubmit and changes the background only on a
        // transition. For example, typing "a" turns the button green and sets canSubmit, more
        // typing changes nothing, and deleting the last character turns it gray again.
        RxTextView.textChangeEvents(feedbackContent).subscribe(new rx.functions.Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent event) {
                if (event.text().length() > 0) {
                    if (!canSubmit) {
                        submit.setBackgroundResource(R.drawable.button_green);
                        canSubmit = true;
                    }
                } else {
                    if (canSubmit) {
                        submit.setBackgroundResource(R.drawable.button_gray);
                        canSubmit = false;
                    }
                }
            }
        });
    }

    /**
     * Each type row flips its own checkbox, so tapping the row acts like tapping the box; submit
     * builds a request only while canSubmit is set.
     */
    @OnClick({R.id.type1, R.id.type2, R.id.type3, R.id.type4, R.id.submit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.type1:
                checkbox1.setChecked(!checkbox1.isChecked());
                break;
            case R.id.type2:
                checkbox2.setChecked(!checkbox2.isChecked());
                break;
            case R.id.type3:
                checkbox3.setChecked(!checkbox3.isChecked());
                break;
            case R.id.type4:
                checkbox4.setChecked(!checkbox4.isChecked());
                break;
            case R.id.submit:
                if (canSubmit) {
                    // The request carries the user id from AppSettings, the four checked states,
                    // the raw description and contact text, and a new DeviceInfo, all wrapped in
                    // RequestData.
                    FeedBackInfo info = new FeedBackInfo();
                    info.userId = AppSettings.getInstance().getUserId();
                    info.questionType1 = checkbox1.isChecked();
                    info.questionType2 = checkbox2.isChecked();
                    info.questionType3 = checkbox3.isChecked();
                    info.questionType4 = checkbox4.isChecked();
                    info.questionDetails = feedbackContent.getText().toString();
                    info.number = phoneOrQQ.getText().toString();
                    info.deviceInfo = new DeviceInfo();
                    presenter.submitFeedBack(new RequestData<>(info));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        // While a request runs, the button reads 提交中... and canSubmit is cleared, so further taps
        // fail the check in viewClick and send nothing.
        submit.setText("提交中...");
        canSubmit = false;
    }

    @Override
    public void showError(String msg) {
        // On failure the message is toasted and submission is reopened, so the user can retry
        // without retyping.
        ToastUtils.showToast(getBaseContext(), msg);
        submit.setText("提交");
        canSubmit = true;
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showToast(getBaseContext(), "感谢您的反馈！");
        submit.setText("提交");
        canSubmit = true;
        finish();
    }
}
