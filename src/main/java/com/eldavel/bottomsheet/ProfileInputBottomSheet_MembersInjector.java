/*
 * Field-injection helpers for ProfileInputBottomSheet: one stores an IntentFactory and the other a
 * ValidationViewModel, each directly into the matching field. The two calls touch separate fields,
 * so their order does not matter.
 */
package com.eldavel.bottomsheet;

import injection.MembersInjector;

import com.eldavel.presentation.ValidationViewModel;
import com.eldavel.util.IntentFactory;

public abstract class ProfileInputBottomSheet_MembersInjector implements MembersInjector {
  public static void injectIntentFactory(ProfileInputBottomSheet instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectValidationViewModel(ProfileInputBottomSheet instance,
      ValidationViewModel validationViewModel) {
    instance.validationViewModel = validationViewModel;
  }
}
