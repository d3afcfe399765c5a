/*
 * Robolectric test of GoodsAdapter's price display: seven goods are bound in turn into one view
 * holder, as a list reuses a row. row reads the bound view back as a string. Reuse checks that
 * each bind resets what the one before set, such as a strike-through or a hidden block.
 */
package com.qualara.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dl7.recycler.adapter.BaseViewHolder;
import com.qualara.R;
import com.qualara.api.Bean.GoodsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Price rules of a goods row, bound into one reused row as a list does. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAdapterTest {

    private static GoodsInfo goods(int channelType, Float price, Float oldPrice, int volume) {
        GoodsInfo info = new GoodsInfo();
        info.channelType = channelType;
        info.price = price;
        info.oldPrice = oldPrice;
        info.goodsVolume = volume;
        return info;
    }

    /** The shown info block: "price|old price" (~ when struck through) or "price|monthly sales". */
    private static String row(BaseViewHolder h) {
        // The string starts with info1's visibility, 0 for View.VISIBLE and 8 for View.GONE. When
        // info2 is gone the price comes from info1; otherwise it comes from price2 with the sales
        // count.
        TextView old = (TextView) h.itemView.findViewById(R.id.oldPrice);
        if (h.itemView.findViewById(R.id.info2).getVisibility() == View.GONE) {
            // ~ is added only when the old price is struck through and not empty, so a stale flag
            // on an empty view does not show.
            boolean struck = (old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
            return h.itemView.findViewById(R.id.info1).getVisibility() + "" + ((TextView) h.itemView.findViewById(R.id.price)).getText()
                    + "|" + old.getText() + (struck && old.length() > 0 ? "~" : "");
        }
        return h.itemView.findViewById(R.id.info1).getVisibility() + "" + ((TextView) h.itemView.findViewById(R.id.price2)).getText()
                + "|" + ((TextView) h.itemView.findViewById(R.id.goodsVolume)).getText();
    }

    @Test
    public void pricesOldPriceAndMonthlySales() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsAdapter adapter = new GoodsAdapter(activity);
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        adapter.a(Arrays.asList(goods(0, 12f, 12.5f, 0), goods(0, 12.5f, 12.5f, 0), goods(0, 12.5f, 3f, 0),
                goods(1, 99.9f, null, 1200), goods(1, 0f, null, 7), goods(1, null, null, 0), goods(1, 0.5f, null, 3)));
        BaseViewHolder h = adapter.onCreateViewHolder(parent, 0);
        // Type 0 shows info1: an old price above the price (12.5 over 12) is struck through, while
        // an equal or lower old price leaves the field empty. Type 1 hides info1 and shows 月销N件; a
        // price of 0 or null leaves the price empty, and 12f prints as "12".
        String[] expected = {
                "0¥ 12|¥ 12.5~", "0¥ 12.5|", "0¥ 12.5|", "8¥ 99.9|月销1200件", "8|月销7件", "8|月销0件", "8¥ 0.5|月销3件"};
        for (int i = 0; i < expected.length; i++) {
            adapter.onBindViewHolder(h, i);
            assertEquals("goods " + i, expected[i], row(h));
        }
    }
}
