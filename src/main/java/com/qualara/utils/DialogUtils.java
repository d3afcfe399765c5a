/*
 * Static helpers that build and show dialogs: a delete confirmation, a text bubble anchored to a
 * view, and a share sheet. The share sheet maps each tapped item's view id to a ShareSDK platform
 * name, passes content, type and platform to ShareUtils.share, then dismisses itself. Every method
 * shows its dialog right away, so it needs a Context that can host a dialog.
 */
package com.qualara.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.qualara.R;
import com.qualara.widget.ShareSheetDialog;
import com.flyco.dialog.d.c.a_2;

/**
 * DialogUtils
 */
public final class DialogUtils {

    /**
     * Only the positive button runs the listener; the negative button has no listener and just
     * closes the dialog.
     */
    public static void showDeleteConfirm(Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("删除提示")
                .setMessage("是否删除所选内容?")
                .setPositiveButton("删除", listener)
                .setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    public static a_2 showBubble(Context context, View anchor, String title) {
        a_2 dialog = null;
        // When title is null or empty, nothing is shown and null is returned, so callers must
        // check the result.
        if (!TextUtils.isEmpty(title)) {
            View view = View.inflate(context, R.layout.popup_bubble_text, null);
            TextView tv_bubble = (TextView) view.findViewById(R.id.tv_bubble);

            tv_bubble.setText(title);

            dialog = new a_2(context, view);
            dialog.c(anchor)
                    .b(Color.parseColor("#6fba2c"))
                    .a((com.flyco.a.a_2) null)
                    .b((com.flyco.a.a_2) null)
                    .show();
        }
        return dialog;
    }

    /**
     * Passes null content, which ShareUtils.share reads only for GOODSDETAILS and GOODSLIST, so
     * this overload suits RECOMMEND.
     */
    public static void showShareSheet(final Context context, final ShareUtils.ShareType shareType) {
       showShareSheet(context, null, shareType);
    }



    public static void showShareSheet(final Context context, final ShareUtils.ShareContent content, final ShareUtils.ShareType shareType) {
        final ShareSheetDialog sheetDialog = new ShareSheetDialog(context);
        sheetDialog.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id that matches none of the five cases shares nothing but still reaches the
                // dismiss call.
                switch (v.getId()) {
                    case R.id.ll_wechat_friend_circle:
                        ShareUtils.share(content, shareType, WechatMoments.NAME);
                        break;
                    case R.id.ll_wechat_friend:
                        ShareUtils.share(content, shareType, Wechat.NAME);
                        break;
                    case R.id.ll_qq:
                        ShareUtils.share(content, shareType, QQ.NAME);
                        break;
                    case R.id.ll_qq_zone:
                        ShareUtils.share(content, shareType, QZone.NAME);
                        break;
                    case R.id.ll_wb:
                        ShareUtils.share(content, shareType, SinaWeibo.NAME);
                        break;
                }
                sheetDialog.dismiss();
            }
        });
        sheetDialog.a(new com.flyco.a.b.e())
                .show();
    }

}
