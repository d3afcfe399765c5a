/*
 * Fills SearchActivity's injected members from two Providers. The presenter is set through
 * BaseActivity_MembersInjector and the adapter is written straight into its field. create and the
 * constructor only store the providers, and injectMembers calls get() on each of them every time
 * it injects.
 */
package com.qualara.ui.search;

import com.qualara.ui.base.BaseActivity_MembersInjector;
import com.qualara.ui.search.mvp.SearchView;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<SearchView> presenterProvider;
    private final Provider<BaseQuickAdapter>
            adapterProvider;

    public SearchActivity_MembersInjector(Provider<SearchView> presenterProvider, Provider<BaseQuickAdapter>
            adapterProvider) {
        // These asserts check only when assertions are enabled. Otherwise a null provider fails at
        // its first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<SearchActivity> create(Provider<SearchView> presenterProvider, Provider<BaseQuickAdapter>
            adapterProvider) {
        return new SearchActivity_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // A null instance throws instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectPresenter(instance, this.presenterProvider);
            instance.adapter = this.adapterProvider.get();
        }
    }

    /**
     * Sets only the adapter and leaves the presenter untouched.
     */
    public static void injectAdapter(SearchActivity instance, Provider<BaseQuickAdapter>
            adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
