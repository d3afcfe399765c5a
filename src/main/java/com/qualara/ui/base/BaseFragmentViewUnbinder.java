package com.qualara.ui.base;

import butterknife.internal.Finder;

/**
 * Base of the fragments' binders, whose source is the fragment's root view; it holds the
 * fragment like BaseUnbinder.
 */
public class BaseFragmentViewUnbinder<T> extends BaseUnbinder<T> {

    public BaseFragmentViewUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
    }
}
