package com.qualara.ui.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Base of the activities' binders: holds the bound target until unbind. The subclasses find and
 * set the views themselves and clear them after super.unbind().
 */
public class BaseUnbinder<T> implements Unbinder {
    protected T target;

    public BaseUnbinder(T target, Finder finder, Object source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        target = null;
    }
}
