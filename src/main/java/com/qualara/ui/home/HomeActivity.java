/*
 * Runs the main screen. Two goods fragments share one container, and the screen switches between
 * them by hiding one and showing the other. A start-side navigation drawer offers those two
 * modules plus other screens. Picking a drawer item only records its id; when the drawer finishes
 * closing, that id is sent to drawerHandler, which performs the action and clears the record.
 * currentTag names the visible module: it survives recreation through the saved-state bundle and
 * is written to AppSettings in onStop, so onCreate can restore it from either source. onResume
 * fills the drawer header from the logged-in user, and back presses either close the drawer or
 * need a second quick press to exit.
 */
package com.qualara.ui.home;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import butterknife.Unbinder;
import com.qualara.R;
import com.qualara.services.AppSettings;
import com.qualara.ui.base.BaseActivity;
import com.qualara.ui.base.BaseFragment;
import com.qualara.ui.setting.SettingActivity;
import com.qualara.ui.shop.LowGoodsFragment;
import com.qualara.ui.shop.SelectGoodsFragment;
import com.qualara.ui.user.LoginActivity;
import com.qualara.ui.user.LoveActivity;
import com.qualara.utils.DialogUtils;
import com.qualara.utils.ImageLoader;
import com.qualara.utils.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener {

    /**
     * Fragment-manager tags. onCreate uses them both to add the fragments and to find them again
     * after recreation, so they must stay distinct and unchanged.
     */
    private static final String SELECT_GOODS_TAG = "SelectGoods";
    private static final String LOW_GOODS_TAG = "LowGoods";
    private static final String SAVE_TAG_KEY = "SaveTag";

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavView;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    /**
     * Header widgets are not bound fields: initData looks them up inside the NavigationView's
     * first header view.
     */
    View headerView;
    CircleImageView headerImage;
    TextView nicknameView;
    private BaseFragment selectGoodsFragment;
    private BaseFragment lowGoodsFragment;
    /**
     * True while the header shows the logged-in user's avatar and nickname; onResume flips it so
     * each login or logout state is applied to the header once instead of on every resume.
     */
    private boolean headerLoaded = false;
    /**
     * Tag of the visible module; drawerHandler compares against it so choosing the module already
     * shown does nothing.
     */
    private String currentTag = SELECT_GOODS_TAG;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always count as the first of a pair.
     */
    private long lastBackPressTime = 0;
    /**
     * Menu id chosen in the drawer but not yet acted on, with -1 meaning none;
     * onNavigationItemSelected sets it and drawerHandler consumes and resets it.
     */
    private int pendingMenuItemId = -1;
    private Unbinder unbinder;

    /**
     * msg.what carries the menu id sent from onDrawerClosed, so each case runs only after the
     * drawer has fully closed.
     */
    private Handler drawerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.nav_select:
                    // Example: with currentTag LowGoods, choosing nav_select hides the low
                    // fragment, shows the select one and records SelectGoods; choosing it again
                    // changes nothing.
                    if (!currentTag.equals(SELECT_GOODS_TAG)) {
                        switchFragment(getLowGoodsFragment(),
                                getSelectGoodsFragment());
                        currentTag = SELECT_GOODS_TAG;
                    }
                    break;
                case R.id.nav_low:
                    if (!currentTag.equals(LOW_GOODS_TAG)) {
                        switchFragment(getSelectGoodsFragment(),
                                getLowGoodsFragment());
                        currentTag = LOW_GOODS_TAG;
                    }
                    break;
                case R.id.nav_love:
                    navigateTo(LoveActivity.class);
                    break;
                case R.id.nav_share:
                    DialogUtils.showShareSheet(HomeActivity.this,ShareUtils.ShareType.RECOMMEND);
                    break;
                case R.id.nav_setting:
                    SettingActivity.start(HomeActivity.this);
                    break;
            }
            // Reset after every message, including -1 or ids that match no case, so a later close
            // with no new choice does nothing.
            pendingMenuItemId = -1;
            return true;
        }
    });


    @Override
    protected void loadData(boolean refresh) {

    }

    @Override
    public void onBackPressed() {
        // 当侧滑栏显示时,点击返回键,自动隐藏侧边栏
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            exitOnDoubleBack();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 恢复上次选择的模块
        if (savedInstanceState != null) {
            // After recreation the fragment manager brings the fragments back itself, so they are
            // looked up by tag; building new ones through the getters would put duplicates in the
            // container.
            currentTag = savedInstanceState.getString(SAVE_TAG_KEY);
            selectGoodsFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(
                    SELECT_GOODS_TAG);
            lowGoodsFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(LOW_GOODS_TAG);
        } else {
            // On a fresh start the module stored by the last onStop is used.
            currentTag = AppSettings.getInstance().getHomeTag();
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // Each fragment is added once; after a restore isAdded is true and the add is skipped.
        if (!getSelectGoodsFragment().isAdded()) {
            // 添加尚未添加的Fragment
            fragmentTransaction.add(R.id.fl_container,
                    getSelectGoodsFragment(), SELECT_GOODS_TAG);
        }
        if (!getLowGoodsFragment().isAdded()) {
            fragmentTransaction.add(R.id.fl_container,
                    getLowGoodsFragment(), LOW_GOODS_TAG);
        }
        // Both fragments stay added and only one is shown; the matching drawer item is checked so
        // that reselecting it queues nothing in onNavigationItemSelected.
        if (currentTag.equals(LOW_GOODS_TAG)) {
            mNavView.setCheckedItem(R.id.nav_low);
            fragmentTransaction.hide(getSelectGoodsFragment()).show(
                    getLowGoodsFragment());
        } else {
            mNavView.setCheckedItem(R.id.nav_select);
            fragmentTransaction.hide(getLowGoodsFragment()).show(
                    getSelectGoodsFragment());
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AppSettings.getInstance().isLoggedIn()){
            if(!headerLoaded){
                headerLoaded = true;
                ImageLoader.load(this,AppSettings.getInstance().getCurrentUser().headImg,headerImage,R.drawable.ic_user_women);
                nicknameView.setText(AppSettings.getInstance().getCurrentUser().nickname);
            }
        }else{
            if(headerLoaded){
                headerLoaded = false;
                headerImage.setImageResource(R.drawable.ic_user_women);
                nicknameView.setText(R.string.user_login_click);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate when the activity is recreated.
        outState.putString(SAVE_TAG_KEY, currentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Persisted so a later fresh launch, which has no saved state, reopens the same module.
        AppSettings.getInstance().setHomeTag(currentTag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Both header widgets get this activity as click listener, handled in onClick.
        initDrawer(mDrawerLayout, mNavView);
        headerView = mNavView.getHeaderView(0);
        headerImage = (CircleImageView) headerView.findViewById(R.id.userHeader);
        nicknameView = (TextView) headerView.findViewById(R.id.userName);
        headerImage.setOnClickListener(this);
        nicknameView.setOnClickListener(this);
    }


    /**
     * 初始化抽屉菜单
     */
    private void initDrawer(DrawerLayout drawer, NavigationView navigationView) {
        // Adds the translucent-status flag so content can sit under the status bar;
        // fitsSystemWindows makes the drawer pad for it, and clipToPadding false lets children
        // draw into that padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 设置沉浸式状态栏
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            drawer.setFitsSystemWindows(true);
            drawer.setClipToPadding(false);
        }
        // 抽屉回调时再处理之前选中的菜单项
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerClosed(View drawerView) {
                // A close with no new choice sends -1, which the handler ignores.
                drawerHandler.sendEmptyMessage(pendingMenuItemId);
            }
        });
        // 设置Item条目的点击事件
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(BaseFragment from, BaseFragment to) {
        // Skips the transaction when both arguments are the same instance.
        if (from != to) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(from)
                    .show(to)
                    .commit();
        }
    }

    /**
     * 获取selectGoods界面
     */
    private BaseFragment getSelectGoodsFragment() {
        // Created lazily on first use unless onCreate already filled the field from the fragment
        // manager.
        if (selectGoodsFragment == null) {
            selectGoodsFragment = new SelectGoodsFragment();
        }
        return selectGoodsFragment;
    }

    /**
     * 获取lowGoods界面
     */
    private BaseFragment getLowGoodsFragment() {
        if (lowGoodsFragment == null) {
            lowGoodsFragment = new LowGoodsFragment();
        }
        return lowGoodsFragment;
    }

    /**
     * 两秒内点击两次，程序退出
     */
    private void exitOnDoubleBack() {
        // Example: a press at 10000 ms with the last at 0 shows the toast and stores 10000; a
        // press at 11500 is 1500 apart and finishes; one at 12500 is 2500 apart and shows the
        // toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();

        } else {
            // 退出应用程序
            finish();
        }
    }


    /**
     * 设置抽屉侧边栏的点击事件
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // 隐藏侧边栏
        mDrawerLayout.closeDrawer(Gravity.START);
        // Reselecting the checked item queues nothing; returning true lets NavigationView mark the
        // item as checked.
        if (!item.isChecked()) {
            pendingMenuItemId = item.getItemId();
        }
        return true;
    }

    /**
     * 打开侧边栏
     */
    public void openDrawer() {
        // Closing the drawer later still fires onDrawerClosed, which sends pendingMenuItemId.
        mDrawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userHeader:
            case R.id.userName:
                // A tap on the avatar or nickname opens login only when logged out; when logged in
                // it does nothing.
                if(!AppSettings.getInstance().isLoggedIn()){
                    navigateTo(LoginActivity.class);
                }
                break;
        }
    }
}
