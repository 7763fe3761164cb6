/*
 * Fills the dependency fields of a PhotoOptionActivity from four providers that are held from
 * construction onward. injectMembers pulls one value from each provider with get() and writes it
 * to the activity. The intent factory goes first, through the base-class helper. The report view
 * model, photo view model and Gson follow through this class's static setters. Those setters can
 * also be called on their own to set one field without touching the others.
 */
package com.eldavel.ui;

import Ma.MembersInjector;

import com.google.gson.Gson;
import com.eldavel.base.BaseComposeActivity_MembersInjector;
import com.eldavel.presentation.PhotoViewModel;
import com.eldavel.presentation.ReportViewModel;
import com.eldavel.util.IntentFactory;

public final class PhotoOptionActivity_MembersInjector implements MembersInjector<PhotoOptionActivity> {
    /**
     * The providers are stored unresolved, and get() is not called until injectMembers runs. A
     * null provider passed in here is therefore not noticed until injection, when it throws
     * NullPointerException.
     */
    private final ob.Provider<IntentFactory> intentFactoryProvider;

    private final ob.Provider<ReportViewModel> reportViewModelProvider;

    private final ob.Provider<PhotoViewModel> photoViewModelProvider;

    private final ob.Provider<Gson> gsonProvider;

    public PhotoOptionActivity_MembersInjector(ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider,
            ob.Provider<PhotoViewModel> photoViewModelProvider, ob.Provider<Gson> gsonProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.reportViewModelProvider = reportViewModelProvider;
        this.photoViewModelProvider = photoViewModelProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<PhotoOptionActivity> create(
            ob.Provider<IntentFactory> intentFactoryProvider,
            ob.Provider<ReportViewModel> reportViewModelProvider,
            ob.Provider<PhotoViewModel> photoViewModelProvider, ob.Provider<Gson> gsonProvider) {
        // Returns the same object the constructor would, but typed as the interface, so callers
        // depend only on injectMembers.
        return new PhotoOptionActivity_MembersInjector(intentFactoryProvider, reportViewModelProvider, photoViewModelProvider, gsonProvider);
    }

    /**
     * Assigns the activity's field directly, so that field must not be private for this to
     * compile. A null instance throws NullPointerException.
     */
    public static void injectGson(PhotoOptionActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectPhotoViewModel(PhotoOptionActivity instance,
            PhotoViewModel photoViewModel) {
        instance.photoViewModel = photoViewModel;
    }

    public static void injectReportViewModel(PhotoOptionActivity instance,
            ReportViewModel reportViewModel) {
        instance.reportViewModel = reportViewModel;
    }

    @Override
    public void injectMembers(PhotoOptionActivity instance) {
        // Every call runs get() once per provider, in this fixed order. If one get() throws, the
        // fields after it stay unset and the earlier ones keep their new values.
        BaseComposeActivity_MembersInjector.injectIntentFactory(instance, intentFactoryProvider.get());
        injectReportViewModel(instance, reportViewModelProvider.get());
        injectPhotoViewModel(instance, photoViewModelProvider.get());
        injectGson(instance, gsonProvider.get());
    }
}
