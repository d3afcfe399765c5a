// Stand-in for FlycoDialog's BubblePopup (not served by any registry here).
package com.flyco.dialog.d.c;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * A popup showing a view in a coloured bubble just below an anchor view, its tip pointing at the
 * anchor's centre. A touch outside closes it; show and dismiss animations play when set.
 */
public class a_2 extends Dialog {
    private final View content;
    private View anchor;
    private int color = Color.WHITE;
    private com.flyco.a.a_2 showAnim;
    private com.flyco.a.a_2 dismissAnim;
    private View bubble;

    public a_2(Context context, View view) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        content = view;
    }

    /** The view the bubble points at. */
    public a_2 c(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** The bubble's colour. */
    public a_2 b(int color) {
        this.color = color;
        return this;
    }

    /** The animation played as the bubble shows (none when null). */
    public a_2 a(com.flyco.a.a_2 animation) {
        showAnim = animation;
        return this;
    }

    /** The animation played before the bubble goes (none when null). */
    public a_2 b(com.flyco.a.a_2 animation) {
        dismissAnim = animation;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float dp = getContext().getResources().getDisplayMetrics().density;
        final int tipSize = (int) (8 * dp);
        View tip = new View(getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                Path path = new Path();
                path.moveTo(0, tipSize);
                path.lineTo(tipSize, 0);
                path.lineTo(2 * tipSize, tipSize);
                path.close();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(color);
                canvas.drawPath(path, paint);
            }
        };
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(2 * tipSize, tipSize);
        tipParams.gravity = Gravity.CENTER_HORIZONTAL;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(5 * dp);
        content.setBackground(shape);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(tip, tipParams);
        box.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        box.measure(0, 0);
        setContentView(box);
        bubble = box;

        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = at[0] + anchor.getWidth() / 2 - box.getMeasuredWidth() / 2;
        params.y = at[1] + anchor.getHeight() - frame.top;
        window.setAttributes(params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null) {
            showAnim.playOn(bubble);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || bubble == null) {
            super.dismiss();
            return;
        }
        dismissAnim.playOn(bubble).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                a_2.super.dismiss();
            }
        });
    }
}
