/*
 * Supplies an ObjectDetectionActivity with six dependencies: an intent factory, an
 * InspectionReportViewModel, an ObjectDetectionViewModel, a PreferenceProvider, an
 * ActivityTransitionHelper and a DownloadModelHelper. The constructor or create stores one
 * provider for each. injectMembers then calls get() on each once, casts the value and passes it to
 * a static setter, starting with the intent factory through BaseComposeActivity_MembersInjector.
 * Here the reportViewModel field holds an InspectionReportViewModel, not a ReportViewModel.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.location.ActivityTransitionHelper;
import com.eldavel.presentation.InspectionReportViewModel;
import com.eldavel.presentation.ObjectDetectionViewModel;
import com.eldavel.service.DownloadModelHelper;
import com.eldavel.util.IntentFactory;

public final class ObjectDetectionActivity_MembersInjector implements a_2 {

    private final ob.a_2 intentFactoryProvider;
    private final ob.a_2 reportViewModelProvider;
    private final ob.a_2 objectDetectionViewModelProvider;
    private final ob.a_2 preferenceProvider;
    private final ob.a_2 transitionHelperProvider;
    private final ob.a_2 downloadHelperProvider;

    /**
     * The six parameters share one type, so their order must match the casts in injectMembers or
     * injection fails with ClassCastException. For instance, a preference provider in the third
     * slot would be cast to ObjectDetectionViewModel.
     */
    public ObjectDetectionActivity_MembersInjector(
            ob.a_2 intentFactoryProvider
            , ob.a_2 reportViewModelProvider
            , ob.a_2 objectDetectionViewModelProvider
            , ob.a_2 preferenceProvider
            , ob.a_2 transitionHelperProvider
            , ob.a_2 downloadHelperProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
        this.objectDetectionViewModelProvider = objectDetectionViewModelProvider;
        this.preferenceProvider = preferenceProvider;
        this.transitionHelperProvider = transitionHelperProvider;
        this.downloadHelperProvider = downloadHelperProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider
            , ob.a_2 reportViewModelProvider
            , ob.a_2 objectDetectionViewModelProvider
            , ob.a_2 preferenceProvider
            , ob.a_2 transitionHelperProvider
            , ob.a_2 downloadHelperProvider) {
        return new ObjectDetectionActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, objectDetectionViewModelProvider, preferenceProvider, transitionHelperProvider, downloadHelperProvider);
    }

    /**
     * Sets downloadHelper. injectMembers calls this last, so a failure fetching or casting the
     * helper leaves the other five fields set.
     */
    public static void injectDownloadHelper(ObjectDetectionActivity instance,
            DownloadModelHelper downloadHelper) {
        instance.downloadHelper = downloadHelper;
    }

    /**
     * Writes objectDetectionViewModel directly, with no check on the value.
     */
    public static void injectObjectDetectionViewModel(ObjectDetectionActivity instance,
            ObjectDetectionViewModel objectDetectionViewModel) {
        instance.objectDetectionViewModel = objectDetectionViewModel;
    }

    public static void injectPreferenceProvider(ObjectDetectionActivity instance,
            PreferenceProvider preferenceProvider) {
        instance.preferenceProvider = preferenceProvider;
    }

    /**
     * In this activity the reportViewModel field takes an InspectionReportViewModel, which comes
     * from reportViewModelProvider.
     */
    public static void injectReportViewModel(ObjectDetectionActivity instance,
            InspectionReportViewModel reportViewModel) {
        instance.reportViewModel = reportViewModel;
    }

    /**
     * Writes transitionHelper directly, storing null as given.
     */
    public static void injectTransitionHelper(ObjectDetectionActivity instance,
            ActivityTransitionHelper transitionHelper) {
        instance.transitionHelper = transitionHelper;
    }

    public void injectMembers(Object instance) {
        injectMembers((ObjectDetectionActivity) instance);
    }

    /**
     * Makes six get() calls per injection, one per provider, in constructor order. Calling this
     * again overwrites each field with the new results.
     */
    public void injectMembers(ObjectDetectionActivity instance) {
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectReportViewModel(instance, (InspectionReportViewModel) reportViewModelProvider.get());
        injectObjectDetectionViewModel(instance, (ObjectDetectionViewModel) objectDetectionViewModelProvider.get());
        injectPreferenceProvider(instance, (PreferenceProvider) preferenceProvider.get());
        injectTransitionHelper(instance, (ActivityTransitionHelper) transitionHelperProvider.get());
        injectDownloadHelper(instance, (DownloadModelHelper) downloadHelperProvider.get());
    }
}
