/*
 * Field-injection helpers for AiPhotoViewerBottomSheet, where each static method writes one view
 * model reference straight into the matching field of an existing instance. The three methods set
 * separate fields, so they may run in any order. A later call for the same field replaces the
 * earlier value.
 */
package com.eldavel.bottomsheet;

import injection.MembersInjector;

import com.eldavel.presentation.CompanyViewModel;
import com.eldavel.presentation.ObjectDetectionViewModel;
import com.eldavel.presentation.ReportViewModel;

public abstract class AiPhotoViewerBottomSheet_MembersInjector implements MembersInjector {
  public static void injectDetectionViewModel(AiPhotoViewerBottomSheet instance,
      ObjectDetectionViewModel detectionViewModel) {
    instance.detectionViewModel = detectionViewModel;
  }

  public static void injectReportViewModel(AiPhotoViewerBottomSheet instance,
      ReportViewModel reportViewModel) {
    instance.reportViewModel = reportViewModel;
  }

  public static void injectCompanyViewModel(AiPhotoViewerBottomSheet instance,
      CompanyViewModel companyViewModel) {
    instance.companyViewModel = companyViewModel;
  }
}
