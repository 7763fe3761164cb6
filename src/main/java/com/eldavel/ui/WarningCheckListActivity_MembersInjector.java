/*
 * Sets a WarningCheckListActivity's fields from three providers, one of them a Gson instance. The
 * constructor and create only store the providers. Each injectMembers call reads every provider
 * once, sets the intent factory through the plain base activity injector, then assigns the report
 * view model and the Gson object through static setters.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.google.gson.Gson;
import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class WarningCheckListActivity_MembersInjector implements MembersInjector<WarningCheckListActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  /**
   * Supplies the Gson object the activity holds; which configuration it has depends on the
   * provider.
   */
  private final Provider<Gson> gsonProvider;

  public WarningCheckListActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider, Provider<Gson> gsonProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<WarningCheckListActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider, Provider<Gson> gsonProvider) {
    return new WarningCheckListActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, gsonProvider);
  }

  @Override
  public void injectMembers(WarningCheckListActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectReportViewModel(WarningCheckListActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * The Gson object is stored as given, so the activity uses whatever the provider returned.
   */
  public static void injectGson(WarningCheckListActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
