package com.qualara.widget;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.qualara.R;

/**
 * The share sheet (dialog_share_sheet), one row per platform. A tap on a row goes to the
 * listener of setOnItemClickListener with the row itself, whose id names the platform.
 */
public class ShareSheetDialog extends BottomBaseDialog<ShareSheetDialog> {

    private static final int[] ITEM_IDS = {R.id.ll_wechat_friend_circle, R.id.ll_wechat_friend,
            R.id.ll_qq, R.id.ll_qq_zone, R.id.ll_wb};

    private View.OnClickListener onItemClickListener;

    public ShareSheetDialog(Context context) {
        super(context);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getContext(), R.layout.dialog_share_sheet, null);
        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View item) {
                onItemClickListener.onClick(item);
            }
        };
        for (int id : ITEM_IDS) {
            view.findViewById(id).setOnClickListener(itemClick);
        }
        return view;
    }
}
