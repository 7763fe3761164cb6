/*
 * Builds the app's repositories, DAOs and REST services by hand for tests: it starts a
 * BackendServer, points the eldavel.api.url and eldavel.common.url properties at it and creates
 * both Retrofit services over an OkHttp client that adds the logged user's token. get() returns a
 * registered instance or constructs the class from its single @Inject constructor, resolving each
 * parameter through get() again and registering the result, so a type is built once per graph.
 * logIn() and codeWhile() carry out the phone OTP login by reading the code the server prints to
 * standard output.
 */
package com.eldavel.repository

import android.app.Application
import androidx.credentials.CredentialManager
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.eldavel.base.executor.ThreadPoolExecutor
import com.eldavel.base.executor.UIThread
import com.eldavel.db.EldaVelDatabase
import com.eldavel.db.PreferenceProvider
import com.eldavel.rest.CommonRestService
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.VerifyOtpPhoneNumberBody
import com.eldavel.rest.response.LoginResponse
import com.eldavel.service.DownloadModelHelper
import com.eldavel.util.DocsManager
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import javax.inject.Inject

/**
 * The app's data layer wired as AppModule wires it (base URLs from the eldavel.*.url properties,
 * Gson, the token header), against the backend stand-in; other classes are made through their
 * @Inject constructors until the Dagger graph builds.
 */
internal class BackendGraph(val app: Application) {
    val server: BackendServer = BackendServer.start(0)
    /**
     * The same Gson goes to preferences, both Retrofit converters and DocsManager, so dates use
     * one format everywhere.
     */
    val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").setPrettyPrinting().create()!!
    val preferences = PreferenceProvider(app, CredentialManager.create(app),
        PreferenceManager.getDefaultSharedPreferences(app), gson, DownloadModelHelper(app))

    // The token header as ApiRequestInterceptor adds it (the interceptor enters with the Dagger graph).
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        val user = preferences.loggedUser
        // preferences.loggedUser is read on every request, so setting it to null makes later calls
        // go out without a token.
        chain.proceed(chain.request().newBuilder()
            .apply { if (user != null) addHeader("Authorization", "Bearer ${user.getAccessToken()}") }.build())
    }.build()

    /**
     * Every instance get() can hand out; the first element that is an instance of the requested
     * type wins, so registration order decides which object serves a supertype.
     */
    private val made = mutableListOf<Any>()
    /**
     * The last code codeWhile read, kept so a test can try the same code again.
     */
    var code = ""

    init {
        // Both properties must be set before retrofit() reads them below; Retrofit needs a base
        // URL ending in "/", so the API URL ends in "api/".
        System.setProperty("eldavel.api.url", server.baseUrl() + "api/")
        System.setProperty("eldavel.common.url", server.baseUrl())
        // In memory, with main-thread queries allowed because code built here may query it from
        // the test thread.
        val db = Room.inMemoryDatabaseBuilder(app, EldaVelDatabase::class.java).allowMainThreadQueries().build()
        made.addAll(listOf(app, gson, preferences, UIThread(), ThreadPoolExecutor(), DocsManager(app, gson),
            retrofit("eldavel.api.url").create(EldaVelRestService::class.java),
            retrofit("eldavel.common.url").create(CommonRestService::class.java)))
        // Every public no-argument method of the database whose return type name ends in "Dao" is
        // called once, registering each DAO for constructors that ask for it.
        made.addAll(EldaVelDatabase::class.java.methods.filter { it.parameterCount == 0 && it.returnType.simpleName.endsWith("Dao") }
            .map { it.invoke(db) })
    }

    private fun retrofit(property: String) = Retrofit.Builder().baseUrl(System.getProperty(property)!!).client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).build()

    fun <T> get(type: Class<T>): T = type.cast(made.firstOrNull { type.isInstance(it) } ?: run {
        val constructor = type.constructors.single { it.isAnnotationPresent(Inject::class.java) }
        constructor.newInstance(*constructor.parameterTypes.map { get(it) }.toTypedArray()).also { made += it }
    })

    inline fun <reified T> get(): T = get(T::class.java)

    /** Phone login with the code the server prints; the user is stored as the login screen stores it. */
    fun logIn(phone: String): LoginResponse = runBlocking {
        val users = get<UserRepository>()
        codeWhile { runBlocking { users.requestOtpPhoneNumber(mapOf("phone" to phone)) } }
        users.verifyOtpPhoneNumber(VerifyOtpPhoneNumberBody(phone, code)).also(users::saveUserData)
    }

    /** The one-time code the server prints while [block] runs. */
    fun codeWhile(block: () -> Unit): String {
        val out = System.out
        val printed = ByteArrayOutputStream()
        // Autoflush pushes each printed line into the buffer at once; System.out is global, so
        // output from the server's threads is caught too.
        System.setOut(PrintStream(printed, true))
        try {
            block()
        } finally {
            // Restored in finally, so a failing block still leaves standard output in place.
            System.setOut(out)
        }
        // The first match wins; if no code was printed, !! throws here. For example "one-time code
        // for +60123000001: 123456" gives "123456".
        code = Regex("one-time code for \\S+: (\\d+)").find(printed.toString())!!.groupValues[1]
        return code
    }
}
