/*
 * Defines the root Dagger graph for the application, built from application-wide modules, the
 * activity injector module, the service and receiver modules, and one module for each fragment or
 * bottom sheet. Callers build it through the Builder: application() must supply the Application
 * before build(), and the Application then becomes a binding that any module may depend on.
 * inject() fills the @Inject members of EldaVelApplication from this graph. The dagger.android
 * modules come first because they declare the injector-factory maps that the contributing modules
 * add entries to.
 */
package com.eldavel.di

import android.app.Application
import com.eldavel.EldaVelApplication
import com.eldavel.di.module.ActivityModule
import com.eldavel.di.module.AppModule
import com.eldavel.di.module.AppServiceModule
import com.eldavel.di.module.BroadcastReceiverModule
import com.eldavel.di.module.fragment.AiPhotoViewerBottomSheetModule
import com.eldavel.di.module.fragment.AmaranBottomSheetModule
import com.eldavel.di.module.fragment.CapturedImageBottomSheetModule
import com.eldavel.di.module.fragment.ChooseLocationFragmentModule
import com.eldavel.di.module.fragment.ChooseRouteFragmentModule
import com.eldavel.di.module.fragment.CreateCompanyFragmentModule
import com.eldavel.di.module.fragment.DisasterFilterFragmentModule
import com.eldavel.di.module.fragment.HomeFragmentModule
import com.eldavel.di.module.fragment.ImagePreviewFragmentModule
import com.eldavel.di.module.fragment.LandingPageFragmentModule
import com.eldavel.di.module.fragment.MenuOptionsBottomSheetModule
import com.eldavel.di.module.fragment.NotificationFragmentModule
import com.eldavel.di.module.fragment.ProfileFragmentModule
import com.eldavel.di.module.fragment.ProfileInputBottomSheetModule
import com.eldavel.di.module.fragment.ProgramFragmentModule
import com.eldavel.di.module.fragment.ProgramRouteBottomSheetModule
import com.eldavel.di.module.fragment.RatingNotesBottomSheetModule
import com.eldavel.di.module.fragment.ReportFragmentModule
import com.eldavel.di.module.fragment.SearchFilterFragmentModule
import com.eldavel.di.module.fragment.SearchSuggestionFragmentModule
import com.eldavel.di.module.fragment.SearchTermFragmentModule
import com.eldavel.di.module.fragment.ShareToolboxBottomSheetModule
import com.eldavel.di.module.fragment.WarningFragmentModule
import com.eldavel.di.module.fragment.WarningSearchFilterFragmentModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AndroidSupportInjectionModule::class,
        AppModule::class,
        ActivityModule::class,
        AppServiceModule::class,
        BroadcastReceiverModule::class,
        AiPhotoViewerBottomSheetModule::class,
        AmaranBottomSheetModule::class,
        CapturedImageBottomSheetModule::class,
        ChooseLocationFragmentModule::class,
        ChooseRouteFragmentModule::class,
        CreateCompanyFragmentModule::class,
        DisasterFilterFragmentModule::class,
        HomeFragmentModule::class,
        ImagePreviewFragmentModule::class,
        LandingPageFragmentModule::class,
        MenuOptionsBottomSheetModule::class,
        NotificationFragmentModule::class,
        ProfileFragmentModule::class,
        ProfileInputBottomSheetModule::class,
        ProgramFragmentModule::class,
        ProgramRouteBottomSheetModule::class,
        RatingNotesBottomSheetModule::class,
        ReportFragmentModule::class,
        SearchFilterFragmentModule::class,
        SearchSuggestionFragmentModule::class,
        SearchTermFragmentModule::class,
        ShareToolboxBottomSheetModule::class,
        WarningFragmentModule::class,
        WarningSearchFilterFragmentModule::class
    ]
)
interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed Application object into the graph, so any binding may request
         * Application without a module providing it.
         */
        @BindsInstance
        fun application(application: Application): Builder

        /**
         * The generated builder throws IllegalStateException here if application() was not called
         * first.
         */
        fun build(): AppComponent
    }

    /**
     * Members injection follows the declared type, so only fields declared on EldaVelApplication
     * and its supertypes are filled; extra fields on a subclass would stay unset.
     */
    fun inject(eldaVelApplication: EldaVelApplication)
}
