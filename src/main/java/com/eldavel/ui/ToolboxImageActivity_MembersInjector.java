/*
 * Supplies a ToolboxImageActivity with four dependencies: an IntentFactory via
 * BaseActivity_MembersInjector, plus a ToolboxViewModel, a ReportViewModel and a
 * PreferenceProvider assigned directly. Unlike the other Toolbox injectors, it goes through
 * BaseActivity_MembersInjector rather than BaseComposeActivity_MembersInjector. It is the only
 * injector here holding both a toolbox and a report view model.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.presentation.ToolboxViewModel;
import com.eldavel.util.IntentFactory;

public final class ToolboxImageActivity_MembersInjector implements a_2<ToolboxImageActivity> {
  private final ob.a_2<IntentFactory> intentFactoryProvider;

  private final ob.a_2<ToolboxViewModel> toolboxViewModelProvider;

  private final ob.a_2<ReportViewModel> reportViewModelProvider;

  private final ob.a_2<PreferenceProvider> preferenceProvider;

  public ToolboxImageActivity_MembersInjector(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ToolboxViewModel> toolboxViewModelProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.toolboxViewModelProvider = toolboxViewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Takes the four sources in constructor order and returns them wrapped in a new injector typed
   * as a_2<ToolboxImageActivity>.
   */
  public static a_2<ToolboxImageActivity> create(ob.a_2<IntentFactory> intentFactoryProvider,
      ob.a_2<ToolboxViewModel> toolboxViewModelProvider,
      ob.a_2<ReportViewModel> reportViewModelProvider,
      ob.a_2<PreferenceProvider> preferenceProvider) {
    return new ToolboxImageActivity_MembersInjector(intentFactoryProvider, toolboxViewModelProvider, reportViewModelProvider, preferenceProvider);
  }

  /**
   * Each of the three static helpers performs a single unchecked field write, so a null value
   * replaces whatever the field held.
   */
  public static void injectPreferenceProvider(ToolboxImageActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectReportViewModel(ToolboxImageActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectToolboxViewModel(ToolboxImageActivity instance,
      ToolboxViewModel toolboxViewModel) {
    instance.toolboxViewModel = toolboxViewModel;
  }

  @Override
  public void injectMembers(ToolboxImageActivity instance) {
    // The four get() calls run in a fixed order: IntentFactory, ToolboxViewModel, ReportViewModel,
    // PreferenceProvider. A throw at the third leaves the first two fields written.
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectToolboxViewModel(instance, toolboxViewModelProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }
}
