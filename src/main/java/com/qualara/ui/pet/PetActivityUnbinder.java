/*
 * Connects PetActivity's fields and clicks to its inflated views. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target. It also wires
 * pet1 to pet4 and the show row to viewClick through debouncing listeners. The clickable views are
 * kept in private fields so that unbind, after clearing the target's fields, can remove their
 * listeners. For that reason unbind relies on the constructor having completed.
 */
package com.qualara.ui.pet;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;

public class PetActivityUnbinder<T extends PetActivity> extends BaseUnbinder<T> {
  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View pet1View;

  private View pet2View;

  private View pet3View;

  private View pet4View;

  private View showView;

  public PetActivityUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.showSwitch = finder.findRequiredViewAsType(source, R.id.showSwitch, "field 'showSwitch'", SwitchCompat.class);
    // One variable is reused for each clickable view: it is found, cast into the target field,
    // kept, and then given a listener.
    View view;
    // The description names both the field and the method; the lookup uses it to describe the view
    // if it is missing.
    view = finder.findRequiredView(source, R.id.pet1, "field 'pet1' and method 'viewClick'");
    target.pet1 = finder.castView(view, R.id.pet1, "field 'pet1'", ImageView.class);
    pet1View = view;
    // Each click reaches doClick and is forwarded to viewClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pet2, "field 'pet2' and method 'viewClick'");
    target.pet2 = finder.castView(view, R.id.pet2, "field 'pet2'", ImageView.class);
    pet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pet3, "field 'pet3' and method 'viewClick'");
    target.pet3 = finder.castView(view, R.id.pet3, "field 'pet3'", ImageView.class);
    pet3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pet4, "field 'pet4' and method 'viewClick'");
    target.pet4 = finder.castView(view, R.id.pet4, "field 'pet4'", ImageView.class);
    pet4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.petName = finder.findRequiredViewAsType(source, R.id.pet_name, "field 'petName'", TextView.class);
    target.petIntroduce = finder.findRequiredViewAsType(source, R.id.pet_introduce, "field 'petIntroduce'", TextView.class);
    target.petLove = finder.findRequiredViewAsType(source, R.id.pet_love, "field 'petLove'", TextView.class);
    // The show row has no field on the target, only a click binding, so it is found without a
    // cast.
    view = finder.findRequiredView(source, R.id.show, "method 'viewClick'");
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override public void unbind() {
    // The target is read into a local first and used after super.unbind for the clearing below.
    T target = this.target;

    super.unbind();

    target.mToolbar = null;
    target.showSwitch = null;
    target.pet1 = null;
    target.pet2 = null;
    target.pet3 = null;
    target.pet4 = null;
    target.petName = null;
    target.petIntroduce = null;
    target.petLove = null;

    // Removing the listeners drops the references to the target that the anonymous listeners hold.
    pet1View.setOnClickListener(null);
    pet1View = null;
    pet2View.setOnClickListener(null);
    pet2View = null;
    pet3View.setOnClickListener(null);
    pet3View = null;
    pet4View.setOnClickListener(null);
    pet4View = null;
    showView.setOnClickListener(null);
    showView = null;
  }
}
