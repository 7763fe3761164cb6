/*
 * Dagger module that supplies the app-wide singletons: the application context, Google sign-in
 * credential objects, preferences, Gson, the Room database and its DAOs, the HTTP stack with three
 * Retrofit services, thread bindings and several helpers built on the context. Many providers feed
 * others. The Context from provideContext reaches the preference, update, download, gallery,
 * transition and notification providers. Gson and the single OkHttpClient feed the REST services.
 * The one database instance backs every DAO. Because each binding is @Singleton, each provider
 * body runs at most once per component.
 */
package com.eldavel.di.module

import androidx.room.Room

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.core.app.NotificationManagerCompat
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.preference.PreferenceManager

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.executor.ThreadPoolExecutor
import com.eldavel.base.executor.UIThread
import com.eldavel.db.DatabaseMigration
import com.eldavel.db.EldaVelDatabase
import com.eldavel.db.dao.BranchDao
import com.eldavel.db.dao.CategoryDao
import com.eldavel.db.dao.DisasterPhotoDao
import com.eldavel.db.dao.DistrictDao
import com.eldavel.db.dao.ImageDao
import com.eldavel.db.dao.InspectionCategoryDao
import com.eldavel.db.dao.InspectionReportAiDao
import com.eldavel.db.dao.InspectionReportDao
import com.eldavel.db.dao.NotificationDao
import com.eldavel.db.dao.QuantityVillageRoadDao
import com.eldavel.db.dao.ReportDao
import com.eldavel.db.dao.RouteDao
import com.eldavel.db.dao.StateDao
import com.eldavel.db.dao.TrackingPointDao
import com.eldavel.db.dao.UserRoleDao
import com.eldavel.location.ActivityTransitionHelper
import com.eldavel.manager.GalleryLoader
import com.eldavel.rest.CommonRestService
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.interceptor.ApiRequestInterceptor
import com.eldavel.rest.response.DownloadRestService
import com.eldavel.service.DownloadModelHelper
import com.eldavel.util.IntentFactory
import com.eldavel.util.IntentFactoryImpl

import dagger.Module
import dagger.Provides

import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
class AppModule {

    /**
     * The Context binding is the application context, not an activity. So the context-taking
     * providers below hold something that lives as long as the app.
     */
    @Provides
    @Singleton
    fun provideContext(app: Application): Context = app.applicationContext

    @Provides
    @Singleton
    fun provideCredentialManager(context: Context) = CredentialManager.create(context)

    /**
     * The request holds only the Google ID option from provideGoogleIdOption. Any credential
     * lookup built on it therefore uses that option's account filter and nonce.
     */
    @Provides
    @Singleton
    fun provideCredentialRequest(option: GetGoogleIdOption): GetCredentialRequest =
        GetCredentialRequest.Builder()
        .addCredentialOption(option)
        .build()

    /**
     * As a singleton, this builds the nonce once per component. Every credential request made from
     * this option reuses that same hashed value.
     */
    @Provides
    @Singleton
    fun provideGoogleIdOption(): GetGoogleIdOption {
        // Random nonce, sent as its SHA-256 hex digest
        val nonce: String = UUID.randomUUID().toString()
        val bytes = nonce.toByteArray(charset =Charsets.UTF_8)
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        // A SHA-256 digest is 32 bytes, so the result is 64 lowercase hex characters. Formatting a
        // Byte with %02x treats negative values as unsigned. For example, -1 gives "ff" and 10
        // gives "0a".
        val hashedNonce = digest.fold("") { hex, byte -> hex + "%02x".format(byte) }

        // Filtering by authorized accounts limits the offered Google accounts to those that have
        // already authorized this app.
        return GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setServerClientId("<GOOGLE_SERVER_CLIENT_ID>")
            .setNonce(hashedNonce)
            .build()
    }

    /**
     * Reads the app's default preference file through the application context.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(app: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Dates are written and parsed in the 24-hour pattern given here. Pretty printing adds line
     * breaks and indentation to JSON this Gson produces, including request bodies sent by the
     * Retrofit services that use it.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson =
            GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .setPrettyPrinting()
                    .create()

    /**
     * The migrations array is spread into addMigrations. If the stored schema version has no
     * matching migration path, Room fails when opening the database. allowMainThreadQueries stops
     * Room from throwing when a DAO runs on the UI thread.
     */
    @Provides
    @Singleton
    fun provideEldaVelDatabase(
            app: Application, dbMigration: DatabaseMigration): EldaVelDatabase =
            Room.databaseBuilder(app, EldaVelDatabase::class.java, "bdb_infra.db")
                    .allowMainThreadQueries()
                    .addMigrations(*dbMigration.migrations)
                    .build()


    /**
     * Every DAO provider calls into this one EldaVelDatabase instance, so all DAOs work on the
     * same database file.
     */
    @Provides
    @Singleton
    fun provideCategoryDao(db: EldaVelDatabase): CategoryDao = db.categoryDao()

    @Provides
    @Singleton
    fun provideQuantityVillageRoadDao(db: EldaVelDatabase): QuantityVillageRoadDao
            = db.quantityVillageRoadDao()

    @Provides
    @Singleton
    fun provideDisasterPhotoDao(db: EldaVelDatabase): DisasterPhotoDao
            = db.disasterPhotoDao()

    @Provides
    @Singleton
    fun provideUserRoleDao(db: EldaVelDatabase): UserRoleDao
            = db.userRoleDao()

    @Provides
    @Singleton
    fun provideBranchDao(db: EldaVelDatabase): BranchDao
            = db.branchDao()

    @Provides
    @Singleton
    fun provideReportDao(db: EldaVelDatabase): ReportDao = db.reportDao()

    @Provides
    @Singleton
    fun provideImageDao(db: EldaVelDatabase): ImageDao = db.imageDao()

    @Provides
    @Singleton
    fun provideInspectionReportDao(db: EldaVelDatabase): InspectionReportDao = db.inspectionReportDao()

    @Provides
    @Singleton
    fun provideNotificationDao(db: EldaVelDatabase): NotificationDao = db.notificationDao()

    @Provides
    @Singleton
    fun provideInspectionCategoryDao(db: EldaVelDatabase): InspectionCategoryDao = db.inspectionCategoryDao()

    @Provides
    @Singleton
    fun provideInspectionReportAiDao(db: EldaVelDatabase): InspectionReportAiDao = db.inspectionReportAiDao()

    @Provides
    @Singleton
    fun provideRouteDao(db: EldaVelDatabase): RouteDao = db.routeDao();

    @Provides
    @Singleton
    fun provideDistrictDao(db: EldaVelDatabase): DistrictDao = db.districtDao()

    @Provides
    @Singleton
    fun provideStateDao(db: EldaVelDatabase): StateDao = db.stateDao()

    @Provides
    @Singleton
    fun provideTrackingPointDao(db: EldaVelDatabase): TrackingPointDao = db.trackingPointDao()

    /**
     * Connect and read timeouts are 60 seconds each. apiRequestInterceptor runs on every call made
     * through this client, which the two services below share.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor,
                            apiRequestInterceptor: ApiRequestInterceptor): OkHttpClient =
            OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(apiRequestInterceptor)
                    .build()

    /**
     * The base URL comes from the system property "eldavel.api.url" and falls back to the literal
     * default when the property is unset. Retrofit rejects a base URL that does not end in "/".
     * The call adapter subscribes each RxJava call on the io scheduler.
     */
    @Provides
    @Singleton
    fun provideEldaVelRestService(gson: Gson,
                                   okHttpClient: OkHttpClient): EldaVelRestService =
            Retrofit.Builder()
                    .baseUrl(System.getProperty("eldavel.api.url", "https://app.service.example/api/"))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(EldaVelRestService::class.java)

    /**
     * Same Gson, client and io-scheduler setup as the service above; only the base URL property
     * and its default differ.
     */
    @Provides
    @Singleton
    fun provideCommonRestService(gson: Gson,
                                 okHttpClient: OkHttpClient): CommonRestService =
            Retrofit.Builder()
                    .baseUrl(System.getProperty("eldavel.common.url", "https://api.service.example/"))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(CommonRestService::class.java)

    /**
     * No client is set here, so Retrofit builds its own default OkHttpClient. Downloads therefore
     * skip apiRequestInterceptor and use OkHttp's default timeouts rather than 60 seconds.
     */
    @Provides
    @Singleton
    fun provideDownloadRestService(gson: Gson): DownloadRestService =
        Retrofit.Builder()
            .baseUrl(System.getProperty("eldavel.storage.url", "https://storage.service.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(DownloadRestService::class.java)

    /**
     * At BODY level, headers and full request and response bodies are passed to Timber at debug
     * level.
     */
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
            HttpLoggingInterceptor { message -> Timber.d(message) }.apply { level = HttpLoggingInterceptor.Level.BODY }

    /**
     * Binds the interface to its implementation, so anything asking for PostExecutionThread gets
     * the singleton UIThread.
     */
    @Provides
    @Singleton
    fun providePostExecutionThread(uiThread: UIThread): PostExecutionThread = uiThread

    /**
     * Anything asking for ThreadExecutor receives the ThreadPoolExecutor instance.
     */
    @Provides
    @Singleton
    fun provideThreadExecutor(jobExecutor: ThreadPoolExecutor): ThreadExecutor = jobExecutor

    @Provides
    @Singleton
    fun provideIntentFactory(): IntentFactory = IntentFactoryImpl()

    /**
     * Built on the application context for app update checks.
     */
    @Provides
    @Singleton
    fun provideAppUpdateManager(app : Context) : AppUpdateManager = AppUpdateManagerFactory.create(app)

    /**
     * One DownloadModelHelper for the whole app, built on the application context.
     */
    @Provides
    @Singleton
    fun provideDownloadModelHelper(app: Context): DownloadModelHelper {
        return DownloadModelHelper(app)
    }

    @Provides
    @Singleton
    fun provideGalleryLoader(app: Context): GalleryLoader = GalleryLoader(app)

    @Provides
    @Singleton
    fun provideTransitionManager(context: Context): ActivityTransitionHelper = ActivityTransitionHelper(context)

    /**
     * Wraps the application context for posting notifications.
     */
    @Provides
    @Singleton
    fun provideNotificationManagerCompat(context: Context): NotificationManagerCompat
            = NotificationManagerCompat.from(context)
}
