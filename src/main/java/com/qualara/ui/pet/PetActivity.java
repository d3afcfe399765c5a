/*
 * Lets the user pick one of four pets and toggle whether the pet is shown. showPet cancels the
 * running animation, starts one on the chosen pet's image, fills in its name, introduction and
 * interests, and saves the type in AppSettings. initData replays the stored switch state and pet
 * type when the screen opens. The switch saves its state on every change, and tapping the show row
 * just flips the switch, so that same listener saves it.
 */
package com.qualara.ui.pet;

import android.animation.Animator;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualara.R;
import com.qualara.services.AppSettings;
import com.qualara.ui.base.BaseActivity;
import com.qualara.utils.AnimUtils;

/**
 * 宠物设置
 * */
public class PetActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.pet1)
    ImageView pet1;
    @BindView(R.id.pet2)
    ImageView pet2;
    @BindView(R.id.pet3)
    ImageView pet3;
    @BindView(R.id.pet4)
    ImageView pet4;
    @BindView(R.id.pet_name)
    TextView petName;
    @BindView(R.id.pet_introduce)
    TextView petIntroduce;
    @BindView(R.id.pet_love)
    TextView petLove;
    @BindView(R.id.showSwitch)
    SwitchCompat showSwitch;

    /**
     * The one animation now running; showPet and onDestroy cancel it before it is replaced or left
     * behind.
     */
    Animator currentAnimator;
    /**
     * 1000 * 1000 = 1,000,000, passed unchanged to AnimUtils.startAnimation for every pet.
     */
    private static final int ANIMATION_DURATION = 1000 * 1000;

    @Override
    protected void loadData(boolean refresh) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pet;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, true, getString(R.string.title_pet));
        // The switch is set before its listener is attached, so restoring the stored value does
        // not write it back.
        showSwitch.setChecked(AppSettings.getInstance().isPetShow());
        showPet(AppSettings.getInstance().getPetType());
        showSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.getInstance().setPetShow(isChecked);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pet animation would run on for many minutes: it ends with the screen.
        AnimUtils.cancelAnimation(currentAnimator);
    }

    @OnClick({R.id.pet1, R.id.pet2, R.id.pet3, R.id.pet4, R.id.show})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.pet1:
                showPet(1);
                break;
            case R.id.pet2:
                showPet(2);
                break;
            case R.id.pet3:
                showPet(3);
                break;
            case R.id.pet4:
                showPet(4);
                break;
            case R.id.show:
                // Flipping the switch fires its change listener, which saves the new value.
                showSwitch.setChecked(!showSwitch.isChecked());
                break;
        }
    }

    private void showPet(int type) {
        // Cancelling first keeps at most one pet animating.
        AnimUtils.cancelAnimation(currentAnimator);
        switch (type) {
            case 2:
                currentAnimator = AnimUtils.startAnimation(pet2,ANIMATION_DURATION);
                petName.setText("阿黄");
                petIntroduce.setText("阿黄是一只聪明、活泼、可爱的小狗，阿黄和大黄在院里打架,打的难解难分发出巨大的惨叫," +
                        "建国抄起扫把就冲了出去,我也拿了一把雨伞冲出去,结果它两个看到我俩冲出来！");
                petLove.setText("居家 美食 文体用品");
                break;
            case 3:
                currentAnimator = AnimUtils.startAnimation(pet3,ANIMATION_DURATION);
                petName.setText("小美");
                petIntroduce.setText("小美是四大天王之一郭富城的经纪人,本名何秀兰(Ho Sau Lan),1961年6月3日出生于香港,是上世纪80年代中期便已出道");
                petLove.setText("内衣 发妆品 包包");
                break;
            case 4:
                currentAnimator = AnimUtils.startAnimation(pet4,ANIMATION_DURATION);
                petName.setText("蛋蛋");
                petIntroduce.setText("守望先锋中小美是目前唯一的中国角色,是一位具有超强生存能力的防御英雄,那么美该怎么玩呢？");
                petLove.setText("母婴 数码家电");
                break;
            // Any type other than 2, 3 or 4 shows the first pet, yet the type is saved as given;
            // for example, 7 shows pet1 and stores 7.
            default:
                currentAnimator = AnimUtils.startAnimation(pet1,ANIMATION_DURATION);
                petName.setText("萌萌兔");
                petIntroduce.setText("萌萌兔非常可爱，,是哺乳类兔形目兔科、草食性脊椎动物。 　兔子是哺乳类兔形目、草食性脊椎动物、哺乳动物。头部稍微像鼠,耳朵根据品");
                petLove.setText("单鞋 小白鞋 裙子 短裤");
                break;
        }
        AppSettings.getInstance().setPetType(type);
    }
}
