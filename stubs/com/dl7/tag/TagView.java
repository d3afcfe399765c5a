// Stand-in for the com.dl7 tag library's TagView (not served by any registry here).
package com.dl7.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A tag: a short text in a rounded border (unless its layout gives it a background) that reports
 * a tap with its position and text.
 */
public class TagView extends TextView {

    /** Told of a tap on a tag: its position in its TagLayout, its text and its mode (0, plain). */
    public interface b {
        void a(int position, String text, int mode);
    }

    /** The tag's place in its TagLayout. */
    int position;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            float dp = getResources().getDisplayMetrics().density;
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * dp);
            border.setStroke((int) dp, Color.GRAY);
            setBackground(border);
            setPadding((int) (10 * dp), (int) (5 * dp), (int) (10 * dp), (int) (5 * dp));
        }
    }

    public void setTagClickListener(final b listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.a(position, getText().toString(), 0);
            }
        });
    }
}
