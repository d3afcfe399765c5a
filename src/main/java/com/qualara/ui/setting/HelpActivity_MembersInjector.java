/*
 * Injects HelpActivity's presenter through BaseActivity_MembersInjector and its adapter directly
 * into the field, each from its own provider. injectMembers does both after rejecting a null
 * activity, and injectAdapter sets only the adapter from a given provider. Each injection calls
 * get on the adapter provider, so whether instances are shared depends on how that provider is
 * scoped.
 */
package com.qualara.ui.setting;

import com.qualara.ui.base.BaseActivity_MembersInjector;
import com.qualara.ui.base.BasePresenter;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<BasePresenter> presenterProvider;
  private final Provider<BaseQuickAdapter> adapterProvider;

  public HelpActivity_MembersInjector(
      Provider<BasePresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    // These asserts run only when assertions are enabled; otherwise null providers are accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<BasePresenter> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    return new HelpActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(HelpActivity instance,
      Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
