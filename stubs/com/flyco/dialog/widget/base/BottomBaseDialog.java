// Stand-in for FlycoDialog's BottomBaseDialog (not served by any registry here).
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that shows the view of onCreateView() as a full-width sheet at the bottom of the
 * screen, playing its show animation (if set) as it shows. T is the subclass itself.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends Dialog {
    private com.flyco.a.a_2 showAnim;
    private View sheet;

    public BottomBaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The sheet's view, made when the dialog is first shown. */
    protected abstract View onCreateView();

    /** Sets the animation played on the sheet as it shows; returns this dialog. */
    @SuppressWarnings("unchecked")
    public T a(com.flyco.a.a_2 animation) {
        showAnim = animation;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sheet = onCreateView();
        setContentView(sheet);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null) {
            showAnim.playOn(sheet);
        }
    }
}
