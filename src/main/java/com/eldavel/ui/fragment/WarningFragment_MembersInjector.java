/*
 * Fills the five dependency fields of a WarningFragment from providers passed in at construction.
 * injectMembers draws one value from each provider and assigns it through the matching static
 * inject method. Each of those methods can be called alone to set just one field. Fields are
 * written directly, so they must be visible to this package. Whether repeated injections share an
 * object is up to each provider, as nothing is cached here.
 */
package com.eldavel.ui.fragment;

import dagger.MembersInjector;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.presentation.WarningViewModel;
import com.eldavel.util.IntentFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WarningFragment_MembersInjector implements MembersInjector<WarningFragment> {
  // Holding providers rather than values means a later injectMembers call receives whatever each
  // provider supplies then.
  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<WarningViewModel> warningViewModelProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  private final Provider<UserViewModel> userViewModelProvider;

  public WarningFragment_MembersInjector(Provider<PreferenceProvider> preferenceProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<WarningViewModel> warningViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<UserViewModel> userViewModelProvider) {
    this.preferenceProvider = preferenceProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.warningViewModelProvider = warningViewModelProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.userViewModelProvider = userViewModelProvider;
  }

  public static MembersInjector<WarningFragment> create(
      Provider<PreferenceProvider> preferenceProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<WarningViewModel> warningViewModelProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<UserViewModel> userViewModelProvider) {
    // Returns a fresh injector per call, typed as the MembersInjector interface.
    return new WarningFragment_MembersInjector(preferenceProvider, intentFactoryProvider, warningViewModelProvider, reportViewModelProvider, userViewModelProvider);
  }

  @Override
  public void injectMembers(WarningFragment instance) {
    // Assignment follows this order. If one provider's get throws, the fields after it keep their
    // previous values.
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectWarningViewModel(instance, warningViewModelProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectUserViewModel(instance, userViewModelProvider.get());
  }

  public static void injectPreferenceProvider(WarningFragment instance,
      PreferenceProvider preferenceProvider) {
    // There is no null check, so passing null leaves the field null.
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectIntentFactory(WarningFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectWarningViewModel(WarningFragment instance,
      WarningViewModel warningViewModel) {
    instance.warningViewModel = warningViewModel;
  }

  public static void injectReportViewModel(WarningFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectUserViewModel(WarningFragment instance, UserViewModel userViewModel) {
    instance.userViewModel = userViewModel;
  }
}
