/*
 * Binds GoodsInfo items into product cards with a square image. Each bind picks one of two info
 * blocks by channel type and fills its text, running prices through formatPrice. It then sizes the
 * image to the width computed once in the constructor and loads it through ImageLoader. Last, it
 * wires a throttled click that opens GoodsDetailsActivity for that item.
 */
package com.qualara.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualara.R;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.ui.shop.GoodsDetailsActivity;
import com.qualara.utils.DefaultIconFactory;
import com.qualara.utils.ImageLoader;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public class GoodsAdapter extends BaseQuickAdapter<GoodsInfo> {

    /**
     * Image width in pixels: half the screen width minus the photo_margin_width dimension;
     * itemHeight copies it so the image is square.
     */
    private int itemWidth;
    private int itemHeight;

    public GoodsAdapter(Context context) {
        super(context);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int delta = context.getResources().getDimensionPixelOffset(R.dimen.photo_margin_width);
        // Integer division; for example a 1080-pixel screen with a 16-pixel margin gives 540 - 16
        // = 524 pixels.
        itemWidth = screenWidth / 2 - delta;
        itemHeight = itemWidth;
    }

    @Override
    protected void a(BaseViewHolder holder, final GoodsInfo info) {
        ImageView goodsImg = holder.f(R.id.goodsImg);
        // Channel type 1 shows the info2 block with monthly sales and no old price; every other
        // type shows info1 with the shop origin and an old price. Both blocks are set explicitly
        // because a recycled row keeps the visibility from its last bind.
        if (info.channelType == 1) {
            holder.f(R.id.info2).setVisibility(View.VISIBLE);
            holder.f(R.id.info1).setVisibility(View.GONE);

            holder.a(R.id.goodsDescribe2, info.goodsDescribe);
            holder.a(R.id.price2, formatPrice(info.price));
            holder.a(R.id.goodsVolume,"月销"+info.goodsVolume+"件");
        } else {
            holder.f(R.id.info1).setVisibility(View.VISIBLE);
            holder.f(R.id.info2).setVisibility(View.GONE);

            holder.a(R.id.goodsDescribe, info.goodsDescribe);
            holder.a(R.id.price, formatPrice(info.price));
            holder.a(R.id.shopHome, info.goodsHome);
            final TextView oldPriceTv = holder.f(R.id.oldPrice);
            // The old price is shown only when it is higher than the current price; otherwise the
            // view is emptied so a recycled row shows no stale value.
            if (info.oldPrice > info.price) {
                oldPriceTv.setText(formatPrice(info.oldPrice));
                oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                oldPriceTv.setText("");
            }

        }
        // Applied on every bind, so all rows get the same square size whatever the image's own
        // proportions.
        ViewGroup.LayoutParams lp = goodsImg.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        goodsImg.setLayoutParams(lp);
        ImageLoader.loadImage(j_2, info.goodsImg, goodsImg, DefaultIconFactory.pickDefaultIcon());
        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap opens the details screen once.
        RxView.clicks((LinearLayout) holder.f(R.id.ll_item))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Subscriber<Void>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        GoodsDetailsActivity.start(j_2, info);
                    }
                });
    }

    @Override
    protected int b() {
        return R.layout.item_shop;
    }

    /**
     * Returns null when price is null or not positive; otherwise formats to one decimal and drops
     * a trailing ".0", so 12.0 gives "¥ 12" and 12.5 gives "¥ 12.5".
     */
    private String formatPrice(Float price) {
        String priceStr = null;
        if (price != null && price > 0) {
            priceStr = "¥ " + new DecimalFormat("0.0").format(price);
            if (priceStr.endsWith(".0")) {
                priceStr = priceStr.replace(".0", "");
            }
        }
        return priceStr;
    }
}
