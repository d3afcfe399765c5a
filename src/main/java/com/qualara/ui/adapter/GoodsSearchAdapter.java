/*
 * Binds GoodsInfo search results as either a two-column card or a single-column row, both held in
 * one item layout and switched by visibility. The doubleColumn flag, changed through
 * setDoubleColumn, decides which block each bind fills. Prices go through formatPrice, and channel
 * type 1 shows monthly sales in place of the shop origin. A throttled click on the row opens
 * GoodsDetailsActivity.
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

public class GoodsSearchAdapter extends BaseQuickAdapter<GoodsInfo> {
    /**
     * Starts true, so results use the two-column block until setDoubleColumn(false) is called.
     */
    private boolean doubleColumn = true;
    private int itemWidth;
    private int itemHeight;

    public GoodsSearchAdapter(Context context) {
        super(context);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int delta = context.getResources().getDimensionPixelOffset(R.dimen.photo_margin_width);
        // Integer division as in GoodsAdapter: a 1080-pixel screen with a 16-pixel margin gives
        // 524 pixels, used for both width and height.
        itemWidth = screenWidth / 2 - delta;
        itemHeight = itemWidth;
    }

    @Override
    protected void a(BaseViewHolder holder, final GoodsInfo info) {
        // Each branch hides the other block first because a recycled row keeps the visibility from
        // its last bind.
        if (doubleColumn) {
            holder.f(R.id.singleList).setVisibility(View.GONE);
            holder.f(R.id.doubleList).setVisibility(View.VISIBLE);
            ImageView goodsImg = holder.f(R.id.goodsImg);
            holder.a(R.id.goodsDescribe, info.goodsDescribe);
            holder.a(R.id.price, formatPrice(info.price));
            // Only the two-column image is resized; the single-column image keeps the size given
            // in its layout.
            ViewGroup.LayoutParams lp = goodsImg.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemHeight;
            goodsImg.setLayoutParams(lp);
            TextView oldPriceTv = holder.f(R.id.oldPrice);
            // For channel type 1 the old price is blanked and shopHome shows monthly sales instead
            // of the origin.
            if(info.channelType==1){
                oldPriceTv.setText("");
                holder.a(R.id.shopHome,"月销"+info.goodsVolume+"件");
            }else{
                holder.a(R.id.shopHome, info.goodsHome);
                // The old price is shown struck through only when it exceeds the current price;
                // otherwise it is emptied.
                if (info.oldPrice > info.price) {
                    oldPriceTv.setText(formatPrice(info.oldPrice));
                    oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    oldPriceTv.setText("");
                }
            }

            ImageLoader.loadImage(j_2, info.goodsImg, goodsImg, DefaultIconFactory.pickDefaultIcon());
        } else {
            holder.f(R.id.doubleList).setVisibility(View.GONE);
            holder.f(R.id.singleList).setVisibility(View.VISIBLE);
            holder.a(R.id.goodsDescribe2, info.goodsDescribe);
            holder.a(R.id.price2, formatPrice(info.price));
            TextView oldPriceTv = holder.f(R.id.oldPrice2);
            // Same channel-type rule as the two-column block, applied to the single-column views.
            if(info.channelType==1){
                oldPriceTv.setText("");
                holder.a(R.id.shopHome2,"月销"+info.goodsVolume+"件");
            }else{
                holder.a(R.id.shopHome2, info.goodsHome);
                if (info.oldPrice > info.price) {
                    oldPriceTv.setText(formatPrice(info.oldPrice));
                    oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    oldPriceTv.setText("");
                }
            }


            ImageView goodsImg2 = holder.f(R.id.goodsImg2);
            ImageLoader.loadImage(j_2, info.goodsImg, goodsImg2, DefaultIconFactory.pickDefaultIcon());

        }
        // Only the first click in each one-second window reaches onNext, so a double tap opens one
        // details screen.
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

    /**
     * Does nothing when the mode is unchanged; otherwise notifyDataSetChanged rebinds all rows so
     * each one switches block.
     */
    public void setDoubleColumn(boolean doubleColumn) {
        if (this.doubleColumn != doubleColumn) {
            this.doubleColumn = doubleColumn;
            notifyDataSetChanged();
        }
    }

    @Override
    protected int b() {
        return R.layout.item_goods_search;
    }

    /**
     * Null for a null or non-positive price; otherwise one decimal with a trailing ".0" dropped,
     * so 8.0 gives "¥ 8" and 8.5 gives "¥ 8.5".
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
