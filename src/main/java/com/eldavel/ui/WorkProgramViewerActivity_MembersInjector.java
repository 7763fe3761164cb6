/*
 * Fills a WorkProgramViewerActivity's intent factory, view model and preference provider under
 * Dagger's MembersInjector contract. injectMembers reads each of the three stored a_2 values with
 * get(), casts it and assigns it. The view model field uses the same WorkProgramViewModel type
 * that WorkProgramActivity_MembersInjector injects.
 */
package com.eldavel.ui;

import dagger.MembersInjector;
import ob.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.WorkProgramViewModel;
import com.eldavel.util.IntentFactory;

public final class WorkProgramViewerActivity_MembersInjector implements MembersInjector<WorkProgramViewerActivity> {
  private final a_2 intentFactoryProvider;

  private final a_2 viewModelProvider;

  private final a_2 preferenceProvider;

  public WorkProgramViewerActivity_MembersInjector(a_2 intentFactoryProvider,
      a_2 viewModelProvider,
      a_2 preferenceProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<WorkProgramViewerActivity> create(
      a_2 intentFactoryProvider,
      a_2 viewModelProvider,
      a_2 preferenceProvider) {
    return new WorkProgramViewerActivity_MembersInjector(intentFactoryProvider, viewModelProvider, preferenceProvider);
  }

  /**
   * Because this writes the activity field directly, the field must stay reachable from
   * com.eldavel.ui; a null argument is kept as is.
   */
  public static void injectPreferenceProvider(WorkProgramViewerActivity instance,
      PreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }

  public static void injectViewModel(WorkProgramViewerActivity instance,
      WorkProgramViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The base-class intent factory is set first, then the view model, then the preference provider;
   * each get() runs once per injection.
   */
  public void injectMembers(WorkProgramViewerActivity instance) {
    BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
    injectViewModel(instance, (WorkProgramViewModel) viewModelProvider.get());
    injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
  }
}
