/*
 * Binds saved favourite goods, each wrapped in a GoodsLoveWrapper that carries a selected flag. In
 * normal mode a row click opens the goods details, and the find link opens a search in the item's
 * channel. In edit mode a checkbox replaces the find link and row clicks toggle it. Checkbox
 * changes are reported through OnCheckedListener and stored back in the wrapper. setEditMode
 * switches modes and rebinds every row, and leaving edit mode clears the selection of each rebound
 * row.
 */
package com.qualara.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualara.R;
import com.qualara.database.GoodsLoveInfo;
import com.qualara.services.UpdateDataService;
import com.qualara.ui.adapter.bean.GoodsLoveWrapper;
import com.qualara.ui.search.SearchListActivity;
import com.qualara.ui.shop.GoodsDetailsActivity;
import com.qualara.utils.DefaultIconFactory;
import com.qualara.utils.ImageLoader;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public class UserLoveAdapter extends BaseQuickAdapter<GoodsLoveWrapper> {

    private boolean editMode = false;
    /**
     * Optional; while it is null, checkbox changes are neither reported nor written to
     * wrapper.selected.
     */
    private OnCheckedListener checkListener=null;
    public interface OnCheckedListener {
        void onChecked(boolean isChecked);
    }

    public void setCheckListener(OnCheckedListener listener) {
        this.checkListener = listener;
    }

    public UserLoveAdapter(Context context) {
        super(context);
    }

    @Override
    protected void a(BaseViewHolder holder, final GoodsLoveWrapper wrapper) {
        final GoodsLoveInfo loveInfo = wrapper.loveInfo;
        holder.a(R.id.shopTitle, loveInfo.goodsDescribe)
                .a(R.id.price, formatPrice(loveInfo.price));
        TextView oldPriceTv = holder.f(R.id.oldPrice);
        final ImageView goodsImg = holder.f(R.id.goodsImg);
        final CheckBox box = holder.f(R.id.deleteItem);
        final TextView find = holder.f(R.id.find);
        // Channel type 1 puts monthly sales in the old-price view and clears all paint flags so no
        // strike-through is left from a recycled row; a higher old price replaces the flags with
        // strike-through only.
        if (loveInfo.channelType == 1) {
            oldPriceTv.setText("月销"+loveInfo.goodsVolume+"件");
            oldPriceTv.getPaint().setFlags(0);
        } else if (loveInfo.oldPrice > loveInfo.price) {
            oldPriceTv.setText(formatPrice(loveInfo.oldPrice));
            oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            oldPriceTv.setText("");
        }
        // Exactly one of the checkbox (edit mode) and the find link (normal mode) is visible after
        // this block.
        if (editMode) {
            box.setVisibility(View.VISIBLE);
            find.setVisibility(View.GONE);
            // detach the listener of a recycled row before restoring this item's state
            box.setOnCheckedChangeListener(null);
            box.setChecked(wrapper.selected);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The selection is stored only when a listener exists, so selection tracking
                    // needs setCheckListener to have been called.
                    if (checkListener != null) {
                        checkListener.onChecked(isChecked);
                        wrapper.selected = isChecked;
                    }
                }
            });
        } else {
            // In normal mode the selection is discarded as each row is bound.
            wrapper.selected = false;
            find.setVisibility(View.VISIBLE);
            box.setVisibility(View.GONE);
            box.setOnCheckedChangeListener(null);
        }
        // setChecked does nothing when the value is unchanged, so in edit mode this does not fire
        // the listener just attached; in normal mode it clears the hidden box.
        box.setChecked(wrapper.selected);
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // In edit mode a row tap flips the checkbox, which runs its change
                        // listener just as a direct toggle would.
                        if (editMode) {
                            box.setChecked(!box.isChecked());
                        } else {
                            GoodsDetailsActivity.start(j_2, wrapper.toGoodsInfo());
                        }
                    }
                });
        RxView.clicks(holder.f(R.id.find))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Opens a search titled "同款" in the channel whose name is looked up from
                        // the item's cid.
                        SearchListActivity.startWithTitle(j_2,"同款", UpdateDataService.getChannelName(loveInfo.cid));
                    }
                });
        ImageLoader.loadImage(j_2, loveInfo.goodsImg, goodsImg, DefaultIconFactory.pickDefaultIcon());
    }

    /**
     * No-op when the mode is unchanged; otherwise every row is rebound, which shows or hides the
     * checkboxes and clears selections when edit mode is left.
     */
    public void setEditMode(boolean editMode) {
        if (this.editMode != editMode) {
            this.editMode = editMode;
            notifyDataSetChanged();
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    protected int b() {
        return R.layout.item_user_love;
    }

    /**
     * Null for a null or non-positive price; otherwise one decimal with a trailing ".0" dropped,
     * so 25.0 gives "¥ 25" and 25.5 gives "¥ 25.5".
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
