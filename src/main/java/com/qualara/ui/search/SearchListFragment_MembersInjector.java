/*
 * Injects SearchListFragment's presenter through BaseFragment_MembersInjector and writes its
 * adapter directly into the field, each taken from the Provider given to the constructor or to
 * create. injectMembers rejects a null instance and calls get() on both providers for every
 * instance it fills.
 */
package com.qualara.ui.search;

import com.qualara.ui.base.BaseFragment_MembersInjector;
import com.qualara.ui.base.BasePresenter;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchListFragment_MembersInjector implements MembersInjector<SearchListFragment> {
    private final Provider<BasePresenter> presenterProvider;
    private final Provider<BaseQuickAdapter> adapterProvider;

    public SearchListFragment_MembersInjector(Provider<BasePresenter>
                                                     presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
        // These asserts check only when assertions are enabled. Otherwise a null provider fails at
        // its first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<SearchListFragment> create(Provider<BasePresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
        return new SearchListFragment_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SearchListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectPresenter(instance, this.presenterProvider);
            instance.adapter = this.adapterProvider.get();
        }
    }

    /**
     * Sets only the adapter and leaves the presenter as it is.
     */
    public static void injectAdapter(SearchListFragment instance, Provider<BaseQuickAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
