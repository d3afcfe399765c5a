/*
 * Binding entry for PetActivity: bind casts the untyped target and delegates to createUnbinder,
 * which builds a PetActivityUnbinder for that activity and source.
 */
package com.qualara.ui.pet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PetActivity_ViewBinder
    implements ViewBinder {
  public Unbinder createUnbinder(Finder finder, PetActivity target, Object source) {
    return new PetActivityUnbinder<>(target, finder, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (PetActivity) target, source);
  }
}
