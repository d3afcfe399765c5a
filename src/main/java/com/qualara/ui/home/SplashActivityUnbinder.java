/*
 * Binds SplashActivity's skip tag. The constructor looks up tag_skip as a required TagView and
 * stores it in mTagSkip, and unbind runs the base unbind and then clears that field.
 */
package com.qualara.ui.home;

import butterknife.internal.Finder;

import com.qualara.R;
import com.qualara.ui.base.BaseUnbinder;
import com.dl7.tag.TagView;

public class SplashActivityUnbinder<T extends SplashActivity> extends BaseUnbinder<T> {
  public SplashActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTagSkip = finder.findRequiredViewAsType(source, R.id.tag_skip, "field 'mTagSkip'", TagView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mTagSkip = null;
  }
}
