/*
 * Fills five fields of a ProgramFragment (intentFactory, reportViewModel, programViewModel,
 * preferenceProvider and inspectionReportViewModel) with values from Providers held since
 * construction. injectMembers reads each Provider once per call, in that order, and writes the
 * value through the static setter for that field. The setters are plain assignments with no null
 * checks, so they can also place a chosen value into one field without touching the others.
 */
package com.eldavel.ui.fragment;

import Ma.MembersInjector;
import ob.Provider;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.ProgramViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class ProgramFragment_MembersInjector implements MembersInjector<ProgramFragment> {
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ReportViewModel> reportViewModelProvider;

  private final Provider<ProgramViewModel> programViewModelProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<InspectionReportViewModel> inspectionReportViewModelProvider;

  /**
   * The parameters line up with the five final fields. None is checked here, so a null Provider
   * fails only when injectMembers calls its get().
   */
  public ProgramFragment_MembersInjector(Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<ProgramViewModel> programViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.reportViewModelProvider = reportViewModelProvider;
    this.programViewModelProvider = programViewModelProvider;
    this.preferenceProvider = preferenceProvider;
    this.inspectionReportViewModelProvider = inspectionReportViewModelProvider;
  }

  public static MembersInjector<ProgramFragment> create(
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ReportViewModel> reportViewModelProvider,
      Provider<ProgramViewModel> programViewModelProvider,
      Provider<PreferenceProvider> preferenceProvider,
      Provider<InspectionReportViewModel> inspectionReportViewModelProvider) {
    return new ProgramFragment_MembersInjector(intentFactoryProvider, reportViewModelProvider, programViewModelProvider, preferenceProvider, inspectionReportViewModelProvider);
  }

  public static void injectIntentFactory(ProgramFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectReportViewModel(ProgramFragment instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  /**
   * Among these injectors, only this one sets a ProgramViewModel. The assignment replaces any
   * earlier value.
   */
  public static void injectProgramViewModel(ProgramFragment instance,
      ProgramViewModel programViewModel) {
    instance.programViewModel = programViewModel;
  }

  public static void injectPreferenceProvider(ProgramFragment instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectInspectionReportViewModel(ProgramFragment instance,
      InspectionReportViewModel inspectionReportViewModel) {
    instance.inspectionReportViewModel = inspectionReportViewModel;
  }

  @Override
  public void injectMembers(ProgramFragment instance) {
    // Each call repeats all five get() calls. Injecting the same fragment twice overwrites every
    // field with whatever the Providers return the second time.
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectReportViewModel(instance, reportViewModelProvider.get());
    injectProgramViewModel(instance, programViewModelProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
    injectInspectionReportViewModel(instance, inspectionReportViewModelProvider.get());
  }
}
