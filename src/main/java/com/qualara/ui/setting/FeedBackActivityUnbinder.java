/*
 * Wires FeedBackActivity's views: the constructor looks up each required view, stores the typed
 * ones in the activity's fields, and gives submit and the four type rows a debouncing click
 * listener that forwards to viewClick. This object keeps its own references to the clickable
 * views, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.qualara.ui.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;

public class FeedBackActivityUnbinder<T extends FeedBackActivity> extends BaseUnbinder<T>{

  /**
   * Views that received click listeners, held only so unbind can remove each listener; the type
   * rows are never stored on the activity.
   */
  private View type1View;
  private View type2View;
  private View type3View;
  private View type4View;
  private View submitView;

  /**
   * target is final because each anonymous listener below captures it.
   */
  public FeedBackActivityUnbinder(final T target, Finder finder, Object object) {
    super(target, finder, object);

    target.mToolbar = finder.findRequiredViewAsType(object, R.id.toolbar, "field 'mToolbar'",
                                                    Toolbar.class);
    target.checkbox1 = finder.findRequiredViewAsType(object, R.id.checkbox1, "field 'checkbox1'",
                                                     CheckBox.class);
    target.checkbox2 = finder.findRequiredViewAsType(object, R.id.checkbox2, "field 'checkbox2'",
                                                     CheckBox.class);
    target.checkbox3 = finder.findRequiredViewAsType(object, R.id.checkbox3, "field 'checkbox3'",
                                                     CheckBox.class);
    target.checkbox4 = finder.findRequiredViewAsType(object, R.id.checkbox4, "field 'checkbox4'",
                                                     CheckBox.class);
    target.feedbackContent = finder.findRequiredViewAsType(object, R.id.feedbackConnect,
                                                           "field 'feedbackContent'",
                                                           EditText.class);
    target.phoneOrQQ = finder.findRequiredViewAsType(object, R.id.phoneOrQQ, "field 'phoneOrQQ'",
                                                     EditText.class);
    // Submit is fetched once as a plain View and then cast to TextView for the field, so the field
    // and the clickable view are the same object.
    View view = finder.findRequiredView(object, R.id.submit, "field 'submit' and method 'viewClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely,
    // then calls doClick with the clicked view, so viewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewClick(view);
      }
    });
    view = finder.findRequiredView(object, R.id.type1, "method 'viewClick'");
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewClick(view);
      }
    });
    view = finder.findRequiredView(object, R.id.type2, "method 'viewClick'");
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewClick(view);
      }
    });
    view = finder.findRequiredView(object, R.id.type3, "method 'viewClick'");
    type3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewClick(view);
      }
    });
    view = finder.findRequiredView(object, R.id.type4, "method 'viewClick'");
    type4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // target is captured before super.unbind(), so the fields are nulled through this reference
    // whatever the base class does with its own copy.
    T target = this.target;

    super.unbind();

    target.mToolbar = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.feedbackContent = null;
    target.phoneOrQQ = null;
    target.submit = null;

    // Each listener is set to null before its view reference is dropped; the listener captures the
    // activity, so leaving it would keep the activity reachable from the view.
    submitView.setOnClickListener(null);
    submitView = null;
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    type3View.setOnClickListener(null);
    type3View = null;
    type4View.setOnClickListener(null);
    type4View = null;
  }
}
