/*
 * Fills an ObjectDetectionFormActivity with an intent factory, two view models and a
 * PreferenceProvider. The providers are stored at construction and read once each in
 * injectMembers. The intent factory goes first through BaseActivity_MembersInjector, then a
 * ReportViewModel, an InspectionReportViewModel and the PreferenceProvider. Here reportViewModel
 * holds a ReportViewModel and the InspectionReportViewModel goes to inspReportViewModel, whereas
 * ObjectDetectionActivity_MembersInjector puts an InspectionReportViewModel in reportViewModel.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class ObjectDetectionFormActivity_MembersInjector implements a_2 {

    private final ob.a_2 intentFactoryProvider;
    private final ob.a_2 reportViewModelProvider;
    private final ob.a_2 inspReportViewModelProvider;
    private final ob.a_2 preferenceProvider;

    /**
     * The second and third providers feed different view model types. Swapping them compiles but
     * fails the casts in injectMembers.
     */
    public ObjectDetectionFormActivity_MembersInjector(
            ob.a_2 intentFactoryProvider
            , ob.a_2 reportViewModelProvider
            , ob.a_2 inspReportViewModelProvider
            , ob.a_2 preferenceProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
        this.inspReportViewModelProvider = inspReportViewModelProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider
            , ob.a_2 reportViewModelProvider
            , ob.a_2 inspReportViewModelProvider
            , ob.a_2 preferenceProvider) {
        return new ObjectDetectionFormActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, inspReportViewModelProvider, preferenceProvider);
    }

    /**
     * Writes inspReportViewModel directly, and a null value is stored as given.
     */
    public static void injectInspReportViewModel(ObjectDetectionFormActivity instance,
            InspectionReportViewModel inspReportViewModel) {
        instance.inspReportViewModel = inspReportViewModel;
    }

    public static void injectPreferenceProvider(ObjectDetectionFormActivity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }

    /**
     * This reportViewModel field takes a ReportViewModel, unlike the field of the same name in
     * ObjectDetectionActivity.
     */
    public static void injectReportViewModel(ObjectDetectionFormActivity instance,
            ReportViewModel reportViewModel) {
        instance.reportViewModel = reportViewModel;
    }

    public void injectMembers(Object instance) {
        injectMembers((ObjectDetectionFormActivity) instance);
    }

    /**
     * The intent factory goes through BaseActivity_MembersInjector, whereas
     * ObjectDetectionActivity_MembersInjector uses BaseComposeActivity_MembersInjector. A failed
     * cast stops the remaining assignments.
     */
    public void injectMembers(ObjectDetectionFormActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectReportViewModel(instance, (ReportViewModel) reportViewModelProvider.get());
        injectInspReportViewModel(instance, (InspectionReportViewModel) inspReportViewModelProvider.get());
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
    }
}
