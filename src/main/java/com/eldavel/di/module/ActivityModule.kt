package com.eldavel.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector a line for each activity that is injected (every activity on HasAndroidInjector,
 * which AppInjector hands to AndroidInjection), kept in alphabetical order.
 */
@Module
abstract class ActivityModule {
    @ContributesAndroidInjector abstract fun contributeAcceptInstructionActivity(): com.eldavel.ui.AcceptInstructionActivity
    @ContributesAndroidInjector abstract fun contributeCreateCompanyActivity(): com.eldavel.ui.CreateCompanyActivity
    @ContributesAndroidInjector abstract fun contributeCreateInspectionActivity(): com.eldavel.ui.CreateInspectionActivity
    @ContributesAndroidInjector abstract fun contributeCreateProgramActivity(): com.eldavel.ui.CreateProgramActivity
    @ContributesAndroidInjector abstract fun contributeDefectTypeActivity(): com.eldavel.ui.DefectTypeActivity
    @ContributesAndroidInjector abstract fun contributeDetailInspectionActivity(): com.eldavel.ui.DetailInspectionActivity
    @ContributesAndroidInjector abstract fun contributeDetailInstructionActivity(): com.eldavel.ui.DetailInstructionActivity
    @ContributesAndroidInjector abstract fun contributeDetailProgramActivity(): com.eldavel.ui.DetailProgramActivity
    @ContributesAndroidInjector abstract fun contributeInspectionActionFormActivity(): com.eldavel.ui.InspectionActionFormActivity
    @ContributesAndroidInjector abstract fun contributeInspectionQuantityFormActivity(): com.eldavel.ui.InspectionQuantityFormActivity
    @ContributesAndroidInjector abstract fun contributeInspectionReportActivity(): com.eldavel.ui.InspectionReportActivity
    @ContributesAndroidInjector abstract fun contributeInspectionReportQuantityListActivity(): com.eldavel.ui.InspectionReportQuantityListActivity
    @ContributesAndroidInjector abstract fun contributeInspectionReportTaskActivity(): com.eldavel.ui.InspectionReportTaskActivity
    @ContributesAndroidInjector abstract fun contributeInspectionSummarySearchActivity(): com.eldavel.ui.InspectionSummarySearchActivity
    @ContributesAndroidInjector abstract fun contributeInstructionMapViewActivity(): com.eldavel.ui.InstructionMapViewActivity
    @ContributesAndroidInjector abstract fun contributeInstructionTaskActivity(): com.eldavel.ui.InstructionTaskActivity
    @ContributesAndroidInjector abstract fun contributeMainActivity(): com.eldavel.ui.MainActivity
    @ContributesAndroidInjector abstract fun contributeNotificationActivity(): com.eldavel.ui.NotificationActivity
    @ContributesAndroidInjector abstract fun contributeNotificationSettingsActivity(): com.eldavel.ui.NotificationSettingsActivity
    @ContributesAndroidInjector abstract fun contributeObjectDetectionActivity(): com.eldavel.ui.ObjectDetectionActivity
    @ContributesAndroidInjector abstract fun contributeObjectDetectionFormActivity(): com.eldavel.ui.ObjectDetectionFormActivity
    @ContributesAndroidInjector abstract fun contributePeriodicChangeHistoryActivity(): com.eldavel.ui.PeriodicChangeHistoryActivity
    @ContributesAndroidInjector abstract fun contributePeriodicMapViewActivity(): com.eldavel.ui.PeriodicMapViewActivity
    @ContributesAndroidInjector abstract fun contributePeriodicReportActivity(): com.eldavel.ui.PeriodicReportActivity
    @ContributesAndroidInjector abstract fun contributePeriodicSearchActivity(): com.eldavel.ui.PeriodicSearchActivity
    @ContributesAndroidInjector abstract fun contributeProgramBulkDeleteActivity(): com.eldavel.ui.ProgramBulkDeleteActivity
    @ContributesAndroidInjector abstract fun contributeProgramRouteFormActivity(): com.eldavel.ui.ProgramRouteFormActivity
    @ContributesAndroidInjector abstract fun contributeSearchableExpertActivity(): com.eldavel.ui.SearchableExpertActivity
    @ContributesAndroidInjector abstract fun contributeSuccessSubmitInstructionActivity(): com.eldavel.ui.SuccessSubmitInstructionActivity
    @ContributesAndroidInjector abstract fun contributeVillageRoadQuantityFormActivity(): com.eldavel.ui.VillageRoadQuantityFormActivity
    @ContributesAndroidInjector abstract fun contributeWorkScheduleActivity(): com.eldavel.ui.WorkScheduleActivity
}
