/*
 * Declares the activity-scoped search component, drawing on SearchActivityModule and
 * ApplicationComponent, with inject for SearchActivity as its only entry point.
 */
package com.qualara.ui.search.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerActivity;
import com.qualara.ui.search.SearchActivity;
import com.qualara.ui.search.module.SearchActivityModule;

@PerActivity
@dagger.Component(modules={SearchActivityModule.class}, dependencies={ApplicationComponent.class})
public abstract interface SearchActivityComponent
{
  public abstract void inject(SearchActivity activity);
}
