/*
 * Populates a CreateProgramActivity with an intent factory, a program view model, a report view
 * model and a preference store, each fetched from a Dagger provider at injection time.
 * injectMembers hands the intent factory to the shared base-activity injector first and then runs
 * the three static setters. Each setter assigns one activity field and can be reused separately.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ProgramViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class CreateProgramActivity_MembersInjector implements MembersInjector<CreateProgramActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ProgramViewModel> programViewModelProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  /**
   * Provides a PreferenceProvider instance on each get(). The field name matches the activity
   * field it ultimately fills rather than the provider it holds.
   */
  private final Provider<PreferenceProvider> preferenceProvider;

  public CreateProgramActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ProgramViewModel> programViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.programViewModelProvider = programViewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Argument order matches the constructor. Mixing up two providers is a compile error because
   * each has a different generic type.
   */
  public static MembersInjector<CreateProgramActivity> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ProgramViewModel> programViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider) {
    return new CreateProgramActivity_MembersInjector(intentFactoryProvider, programViewModelProvider, reportViewModelProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(CreateProgramActivity instance) {
    BaseActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
    injectProgramViewModel(instance, programViewModelProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  public static void injectProgramViewModel(CreateProgramActivity instance,
      ProgramViewModel programViewModel) {
    instance.programViewModel = programViewModel;
  }

  public static void injectReportViewModel(CreateProgramActivity instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * Stores the preference object directly on the activity without any null check.
   */
  public static void injectPreferenceProvider(CreateProgramActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
