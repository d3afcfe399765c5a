/*
 * Multi-type recommendation grid adapter. Items of type 1002 go to bindActivityItem, which sizes a
 * card and colours it from a shared call counter. Items of type 1003 go to bindShopItem, which
 * sizes a square image. When attached to a GridLayoutManager it installs a span lookup giving each
 * view type its column count.
 */
package com.qualara.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualara.R;
import com.qualara.ui.adapter.bean.GoodsRecommendItem;
import com.dl7.recycler.adapter.BaseMultiItemQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

public class GoodsRecommendAdapter extends BaseMultiItemQuickAdapter<GoodsRecommendItem> {
    private Context mContext;
    private int itemWidth;
    private int itemHeight;
    private int imageSize;

    public GoodsRecommendAdapter(Context context) {
        super(context);
        this.mContext = context;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // A third of the screen width, with a height of 1.1 times that, truncated: a 1080-pixel
        // screen gives 360 by 396.
        itemWidth = screenWidth / 3;
        itemHeight = (int)(itemWidth*1.1);
        int delta = context.getResources().getDimensionPixelOffset(R.dimen.photo_margin_width);
        // Square image side, half the screen minus the photo margin, the same formula GoodsAdapter
        // uses for item_shop images.
        imageSize = screenWidth / 2 - delta;
    }

    /**
     * Counts bindActivityItem calls, not positions, so a card's colour depends on bind order and
     * can change when the same row is bound again.
     */
    int counter = 0;
    private void bindActivityItem(BaseViewHolder holder, GoodsRecommendItem item){
        // Runs 1, 2, ..., 1000 and drops to 0 on the next call, keeping the value bounded.
        if(counter<1000){
            counter++;
        }else{
            counter=0;
        }
        RelativeLayout layout = holder.f(R.id.activityView);
        CardView cardView = holder.f(R.id.cardView);
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        layout.setLayoutParams(lp);
        Log.e("recommned",counter+"*********"+(counter%3));
        // Remainder 1 picks recommend_bg1, remainder 2 picks colorPrimary and remainder 0 picks
        // download_stop; the first three calls therefore get recommend_bg1, colorPrimary and
        // download_stop in turn.
        if(counter%3==1){
            cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.recommend_bg1));
        }else if(counter%3==2)
            cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        else
            cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.download_stop));


    }

    private void bindShopItem(BaseViewHolder holder, GoodsRecommendItem item){
        ImageView goodsImg = holder.f(R.id.goodsImg);
        ViewGroup.LayoutParams lp = goodsImg.getLayoutParams();
        lp.width = imageSize;
        lp.height = imageSize;
        goodsImg.setLayoutParams(lp);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read at attach time, so it must already be set on the RecyclerView
        // when this adapter is attached, or no lookup is installed.
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup((new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch(GoodsRecommendAdapter.this.getItemViewType(position)){
                        // these item types span all columns
                        case 273:
                        case LOADING_VIEW:
                        case 819:
                        case 1365:
                        case 1638:
                        case 1911:
                        case 2184:
                            return gridManager.getSpanCount();
                        // On a 12-column grid a 1001 item fills the row, three 1002 items share a
                        // row and two 1003 items share a row; the span count itself comes from the
                        // layout manager.
                        case 1001:
                            return 12;
                        case 1002:
                            return 4;
                        case 1003:
                            return 6;
                        default:
                            return 1;
                    }
                }
            }));
        }
    }

    @Override
    protected void a(BaseViewHolder holder, GoodsRecommendItem item) {
        // Items of any other type, including 1001, are left as inflated with no data written to
        // them.
        switch (item.a()){
            case 1002:
                bindActivityItem(holder, item);
                break;

            case 1003:
                bindShopItem(holder, item);
                break;

            default:
                break;
        }
    }

    @Override
    protected void c() {
        e(1002, R.layout.item_recommend_activity);
        e(1003, R.layout.item_shop);
        e(1001, R.layout.item_recommend_head);
    }
}
