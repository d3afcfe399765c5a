/*
 * Dagger member injector for LoveActivity. It fills the presenter through the shared BaseActivity
 * injector, then sets the adapter field from its own provider.
 */
package com.qualara.ui.user;

import com.qualara.ui.base.BaseActivity_MembersInjector;
import com.qualara.ui.user.presenter.LovePresenter;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoveActivity_MembersInjector implements MembersInjector<LoveActivity> {
  private final Provider<LovePresenter> presenterProvider;

  private final Provider<BaseQuickAdapter> adapterProvider;

  public LoveActivity_MembersInjector(
      Provider<LovePresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    // These assertions run only when the VM enables assertions, so a null provider may instead
    // show up later at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LoveActivity> create(
      Provider<LovePresenter> presenterProvider, Provider<BaseQuickAdapter> adapterProvider) {
    return new LoveActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LoveActivity instance) {
    // A null activity fails at once instead of when a field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    // The adapter is set after the presenter, and each call to injectMembers takes a fresh get()
    // from the provider.
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter field, for callers that need that single member filled.
   */
  public static void injectAdapter(
      LoveActivity instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
