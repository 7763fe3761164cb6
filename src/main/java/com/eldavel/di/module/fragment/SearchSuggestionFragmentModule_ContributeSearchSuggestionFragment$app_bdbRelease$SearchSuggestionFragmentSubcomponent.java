/*
 * Contributes no members; it extends b_2, and its Factory extends b_2.a_2 alone.
 */
package com.eldavel.di.module.fragment;

import Na.b_2;

public interface SearchSuggestionFragmentModule_ContributeSearchSuggestionFragment$app_bdbRelease$SearchSuggestionFragmentSubcomponent extends b_2 {
  interface Factory extends b_2.a_2 {
  }
}
