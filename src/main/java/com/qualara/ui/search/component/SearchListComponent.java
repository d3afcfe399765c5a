/*
 * Declares the fragment-scoped component for search results, combining SearchListModule with
 * ApplicationComponent, with a single entry point that injects a SearchListFragment.
 */
package com.qualara.ui.search.component;

import com.qualara.ui.base.ApplicationComponent;
import com.qualara.ui.base.PerFragment;
import com.qualara.ui.search.SearchListFragment;
import com.qualara.ui.search.module.SearchListModule;

@PerFragment
@dagger.Component(modules={SearchListModule.class}, dependencies={ApplicationComponent.class})
public abstract interface SearchListComponent
{
  public abstract void inject(SearchListFragment fragment);
}
