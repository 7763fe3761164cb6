/*
 * Drives ReportViewModel, UserViewModel, ReportStatisticViewModel and AddReportUseCase, all built
 * by BackendGraph against a backend server, and checks the states they publish for success, server
 * errors and a missing token. Each test logs in through the graph when it needs a token, calls a
 * ViewModel method, then waits for the answer with one of two settled() helpers: one for LiveData
 * of Resource, one for StateFlow of ApiCallerState. Clearing preferences.loggedUser drops the
 * Authorization header on later calls, which is how a 401 is produced. The server is stopped after
 * each test.
 */
package com.eldavel.presentation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.eldavel.domain.AddReportUseCase
import com.eldavel.repository.BackendGraph
import com.eldavel.rest.body.AddReportBody
import com.eldavel.rest.response.CreateReportResponse
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.ui.MobileLoginActivity
import com.eldavel.ui.WarningStatisticActivity
import com.eldavel.ui.state.ApiCallerState
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ViewModels the screens observe turn a repository success, a server error and a 401 into
 * their states; the use cases stop a missing parameter before any call. Backend: the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelStatesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own graph, database and
     * server.
     */
    private val graph = BackendGraph(ApplicationProvider.getApplicationContext())

    @After
    fun stop() = graph.server.stop()

    @Test
    fun reportSubmitListAndDetailStates() {
        graph.logIn("+60123000001")
        val reports = graph.get<ReportViewModel>()

        val created = reports.createReport(AddReportBody("L2", createdAt = System.currentTimeMillis(), routeId = 1,
            categoryId = 1, weather = 1)).settled()
        assertEquals(ResourceState.SUCCESS, created.status)
        val id = (created.data as CreateReportResponse).reportId
        // Lists only the report just created, since this test's server was started empty of this
        // user's reports.
        val listed = reports.fetchDailyReport(0, 1).settled()
        assertEquals(listOf(id), (listed.data as DailyReportDataResponse).data.map { it.reportId })

        // id + 1 is one past the only report, so the server answers 404, carried in a
        // SnackBarErrorMessage.
        val missing = reports.getDetailReport(id + 1).settled()
        assertEquals(ResourceState.ERROR, missing.status)
        assertEquals(404, (missing.errorMessage as SnackBarErrorMessage).response!!.code)

        // With no logged user the graph's client sends no Authorization header, so the list call
        // is refused with 401.
        graph.preferences.loggedUser = null
        val signedOut = reports.fetchDailyReport(0, 1).settled()
        assertEquals(ResourceState.ERROR, signedOut.status)
        assertEquals(401, (signedOut.errorMessage as SnackBarErrorMessage).response!!.code)
    }

    @Test
    fun phoneLoginStates() {
        val users = graph.get<UserViewModel>()
        val phone = "+60123000003"
        // Requesting the code and waiting for its answer both run inside codeWhile, so the code
        // the server prints is captured before System.out is restored.
        val code = graph.codeWhile {
            users.requestOtp(MobileLoginActivity.FormMode.PhoneNumberFormMode, phone)
            assertEquals(ResourceState.SUCCESS, users.apiRequestOtpState.settled().state)
        }

        // Picks a code that surely differs from the real one: "111111" when the real code is
        // "000000", else "000000".
        users.verifyOtp(MobileLoginActivity.FormMode.PhoneNumberFormMode, phone, if (code == "000000") "111111" else "000000")
        val wrong = users.apiVerifyOtpState.settled()
        assertEquals(ResourceState.ERROR, wrong.state)
        assertEquals(400, (wrong.errorMessage as SnackBarErrorMessage).response!!.code)
        // settled() returns as soon as the state is neither LOADING nor IDLE, so the ERROR left by
        // the wrong code is reset before the second verify is awaited.
        users.resetApiState()

        users.verifyOtp(MobileLoginActivity.FormMode.PhoneNumberFormMode, phone, code)
        assertEquals(phone, users.apiVerifyOtpState.settled().dataResponse!!.user!!.phoneNumberFull)
        // A successful verify also stores the user in preferences.
        assertEquals(phone, graph.preferences.loggedUser!!.phoneNumberFull)
    }

    @Test
    fun aMissingReportBodyFailsBeforeAnyCall() {
        graph.logIn("+60123000002")
        var error: Throwable? = null
        // A null body goes to the use case; its error callback receives the failure, and the list
        // below shows no report was created.
        graph.get<AddReportUseCase>().execute(null, { }, { error = it })
        val listed = graph.get<ReportViewModel>().fetchDailyReport(0, 1).settled()

        assertEquals("Parameter is null", error!!.message)
        assertTrue((listed.data as DailyReportDataResponse).data.isEmpty())
    }

    @Test
    fun reportStatisticCountsTheChipsListAndA401IsAnErrorState() {
        graph.logIn("+60123000004")
        graph.get<ReportViewModel>().createReport(AddReportBody("L3", createdAt = System.currentTimeMillis(), routeId = 1,
            categoryId = 1, weather = 1)).settled()
        val statistic = graph.get<ReportStatisticViewModel>()

        // The first fetch for type "1" fills apiState; its answer also supplies the filter years
        // used below.
        statistic.firstFetchReportStatistic("1")
        val answer = statistic.apiState.settled()
        statistic.updateChipFilterData(WarningStatisticActivity.ChipFilterType.SCOPE_OF_WORK)   // the routes list
        // One report was created, so the routes list holds one entry with total "1".
        assertEquals(listOf("1"), statistic.uiState.value.selectedData.map { it.total })

        graph.preferences.loggedUser = null
        statistic.submitSelectedFilter(WarningStatisticActivity.FilterType.YEAR, answer.dataResponse!!.filter.years.single())
        // settled() would return at once here because apiState still holds the first fetch's
        // SUCCESS; this loop waits up to 5 seconds for ERROR instead, and the assertion below
        // fails if it never comes.
        val deadline = System.currentTimeMillis() + 5000
        while (statistic.apiState.value.state != ResourceState.ERROR && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(401, (statistic.apiState.value.errorMessage as SnackBarErrorMessage).response!!.code)
    }

    /** The api state once its call has answered, letting the main looper run the answer posted to it. */
    private fun <T> StateFlow<ApiCallerState<T>>.settled(): ApiCallerState<T> {
        // Polls every 10 ms for at most 5 seconds; idling the main looper each time delivers
        // answers posted to the main thread.
        val deadline = System.currentTimeMillis() + 5000
        while (value.state == ResourceState.LOADING || value.state == ResourceState.IDLE) {
            check(System.currentTimeMillis() < deadline) { "no answer" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value
    }

    /** The first value past loading, letting the main looper run the answers posted to it. */
    private fun <T : Resource<*>> LiveData<T>.settled(): T {
        // An active observer is needed for LiveData that only computes or forwards values while
        // observed.
        observeForever { }
        val deadline = System.currentTimeMillis() + 5000
        // Only LOADING is waited out here; any other status, ERROR included, is returned.
        while (value!!.status == ResourceState.LOADING) {
            check(System.currentTimeMillis() < deadline) { "no answer" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value!!
    }
}
