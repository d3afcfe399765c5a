/*
 * Detail screen for one goods item. The item arrives as a Serializable extra; its address is
 * loaded into a web view, and its description becomes a shortened toolbar title. The love button
 * keeps a local loved flag, starting from the state the presenter reports through onLoveChecked.
 * The share button opens a share sheet built from the item's fields. Without an item, both buttons
 * are hidden.
 */
package com.qualara.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualara.R;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.services.UpdateDataService;
import com.qualara.ui.base.BaseActivity;
import com.qualara.ui.shop.component.DaggerGoodsDetailsActivityComponent;
import com.qualara.ui.shop.injection.GoodsDetailsModule;
import com.qualara.ui.shop.presenter.GoodsLoveCallback;
import com.qualara.ui.shop.presenter.GoodsLoveContract;
import com.qualara.utils.DialogUtils;
import com.qualara.utils.ShareUtils;
import com.qualara.utils.ToastUtils;
import com.qualara.widget.CustomWebView;

public class GoodsDetailsActivity extends BaseActivity<GoodsLoveContract> implements GoodsLoveCallback {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    CustomWebView webView;
    @BindView(R.id.shopLove)
    ImageView shopLove;
    @BindView(R.id.shopShare)
    ImageView shopShare;

    private GoodsInfo goodsInfo = null;
    private String goodsUrl = null;
    private boolean loved = false;

    /**
     * 启动当前Activity
     */
    public static void start(Context context, GoodsInfo goodsInfo) {
        Intent starter = new Intent(context, GoodsDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The key "GoodsInfo" must match the one initData reads back.
        bundle.putSerializable("GoodsInfo", goodsInfo);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initViews() {
        DaggerGoodsDetailsActivityComponent.builder()
                .baseComponent(getAppComponent())
                .module(new GoodsDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        String shopTitle = null;
        Bundle bundle = getIntent().getExtras();

        // goodsInfo stays null when there are no extras or no value under the key, which leads to
        // the hidden-buttons branch below.
        if(bundle != null){
            goodsInfo = (GoodsInfo) bundle.getSerializable("GoodsInfo");
        }

        if(goodsInfo != null){
            goodsUrl = goodsInfo.goodsAddress;
            String describe = goodsInfo.goodsDescribe;
            if(!TextUtils.isEmpty(describe)){
                // A description of 10 characters or fewer is shown whole. A 12-character one shows
                // its first 10 characters plus "...".
                shopTitle = describe.length() <= 10 ? describe : describe.substring(0, 10) + "...";
            }
            // The answer arrives later through onLoveChecked, which sets loved so that the first
            // click toggles from the stored state.
            presenter.checkGoodsLoved(goodsInfo.goodsId);
        }else{
            shopLove.setVisibility(View.GONE);
            shopShare.setVisibility(View.GONE);
        }

        // With no item or an empty description, the fixed default title is used.
        setupToolbar(mToolbar, true, TextUtils.isEmpty(shopTitle) ? "商品详情" : shopTitle);
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // goodsUrl is still null here when no item was passed.
        webView.loadUrl(goodsUrl);
    }

    @OnClick({ R.id.shopLove, R.id.shopShare })
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.shopLove:
                // Example: if onLoveChecked reported true, the first click sets loved to false and
                // updateLoveState removes the item through the presenter.
                loved = !loved;
                updateLoveState(loved);
                break;
            case R.id.shopShare:
                // goodsInfo is used without a null check. This branch is reached only from the
                // share button, which initData hides when goodsInfo is null.
                String channelName = UpdateDataService.getChannelName(goodsInfo.cid);
                ShareUtils shareUtils = new ShareUtils();
                // ShareContent is a non-static inner class, so it needs the ShareUtils instance as
                // its outer object.
                ShareUtils.ShareContent shareContent = shareUtils.new ShareContent();
                shareContent.imageUrl = goodsInfo.goodsImg;
                shareContent.title = "好物集-" + (TextUtils.isEmpty(channelName) ? "商品" : channelName);
                shareContent.text = goodsInfo.goodsDescribe;
                shareContent.site = goodsInfo.goodsAddress;
                shareContent.url = goodsInfo.goodsAddress;
                DialogUtils.showShareSheet(this, shareContent, ShareUtils.ShareType.GOODSDETAILS);
                break;
        }
    }

    public void updateLoveState(boolean loved) {
        // The icon changes at once, before the presenter's add or remove has reported back.
        if(loved){
            shopLove.setImageResource(R.drawable.ic_love_check);
            presenter.addItem(goodsInfo.toGoodsLoveInfo());
        }else{
            shopLove.setImageResource(R.drawable.ic_love_uncheck);
            presenter.removeItem(goodsInfo.toGoodsLoveInfo());
        }
    }

    @Override
    public void onLoveSaved(boolean success) {
        // A failed save shows nothing; only success gives a toast.
        if(success){
            ToastUtils.show(this, getString(R.string.details_love_success));
        }
    }

    @Override
    public void onLoveDeleted(boolean success) {
        if(success){
            ToastUtils.show(this, getString(R.string.details_cancel_success));
        }
    }

    @Override
    public void onLoveChecked(boolean loved) {
        // Storing the state here keeps later clicks toggling from what the presenter found.
        this.loved = loved;
        if(loved){
            shopLove.setImageResource(R.drawable.ic_love_check);
        }else{
            shopLove.setImageResource(R.drawable.ic_love_uncheck);
        }
    }
}
