/*
 * Pins the output of Util's date, currency, number parsing, error mapping, api state and month
 * list helpers. setUp sets the default locale to US and the time zone to UTC so formatted text
 * does not depend on the machine, and tearDown restores the previous defaults for later tests in
 * the same JVM. handleError is checked for an HTTP 503, an HTTP 422 with a JSON body, a failed
 * host lookup and any other exception; apiCallHandler is checked across a loading, success and
 * error sequence.
 */
package com.eldavel.util

import com.eldavel.entity.BaseApiCallId
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.SnackBarErrorMessage
import com.eldavel.rest.response.BaseResponse
import com.eldavel.ui.state.ApiCallerState
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class UtilTest {
    /**
     * Captured when the instance is built, before setUp changes them, so tearDown can put them
     * back.
     */
    private val locale = Locale.getDefault()
    private val timeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        TimeZone.setDefault(timeZone)
    }

    /**
     * clear() zeroes every field first, so seconds and milliseconds are 0 and only the set date,
     * hour 12 and minute 30 count.
     */
    private val halfPastNoon = Calendar.getInstance().apply {
        clear()
        set(2024, Calendar.MARCH, 5, 12, 30)
    }.time

    @Test
    fun reportDatesShowNoonAsZeroHourButTimesAsTwelve() {
        assertEquals("05 Mar 2024 - 00:30 PM", Util.formattedDate(halfPastNoon))
        assertEquals("05 Mar 2024 00:30 PM", Util.waterMarkFormattedDate(halfPastNoon))
        assertEquals("12:30 PM", Util.simpleFormattedTime(halfPastNoon))
        assertEquals("05 March 2024", Util.fullFormattedMonth(halfPastNoon))
        // Parsing the full month text and formatting it again must give the same text, so the
        // parser accepts what fullFormattedMonth writes.
        assertEquals(Util.fullFormattedMonth(halfPastNoon),
            Util.fullFormattedMonth(Util.fullFormattedMonthParser("05 March 2024")!!))
    }

    @Test
    fun pricesGetGroupingAndTwoDecimals() {
        // 1234567.5 gets comma groups and is padded to two decimals; zero still shows "0.00".
        assertEquals("1,234,567.50", Util.currencyFormat("1234567.5"))
        assertEquals("0.00", Util.currencyFormat("0"))
    }

    @Test
    fun numbersInTextIgnoreSigns() {
        // The minus sign is dropped, so "-4" gives 4.0, and "1.2.3" splits into 1.2 and 3.0.
        assertEquals(listOf(4.0, 1.2, 3.0), Util.findNumberFromString("-4 then 1.2.3"))
    }

    @Test
    fun serverErrorsGetABuiltMessageOthersTheirBody() {
        // The body "ignored" must not show up: for this 503 the message is built from the status
        // code.
        val serverError = HttpException(Response.error<Any>(503, "ignored".toResponseBody()))
        val builtMessage = (Util.handleError<BaseResponse>(serverError).errorMessage as SnackBarErrorMessage).response!!
        assertEquals(503, builtMessage.code)
        assertEquals("Oops something went wrong! \nServer error 503", builtMessage.msg)

        // For this 422 the msg field of the JSON body becomes the message.
        val rejected = HttpException(Response.error<Any>(422, """{"code":422,"status":false,"msg":"Route is required"}""".toResponseBody()))
        val bodyMessage = (Util.handleError<BaseResponse>(rejected).errorMessage as SnackBarErrorMessage).response!!
        assertEquals("Route is required", bodyMessage.msg)
    }

    @Test
    fun noConnectionIsA404MessageAndOtherFailuresKeepTheException() {
        // A failed host lookup maps to code 404 with the no-connection text.
        val offline = Util.handleError<BaseResponse>(UnknownHostException("app.service.example"))
        val message = (offline.errorMessage as SnackBarErrorMessage).response!!
        assertEquals(ResourceState.ERROR, offline.status)
        assertEquals(404 to "No internet connection", message.code to message.msg)

        val failure = IllegalStateException("disk full")
        val other = Util.handleError<BaseResponse>(failure)
        // Any other exception gets no message, and the same instance is kept for the caller.
        assertNull(other.errorMessage)
        assertSame(failure, other.exception)
    }

    /**
     * A one-value call id, enough to check that apiCallHandler keeps it.
     */
    private enum class CallId : BaseApiCallId { Save }

    @Test
    fun apiStateKeepsTheCallThatStartedLoading() {
        val state = MutableStateFlow(ApiCallerState<BaseResponse>())
        val response = BaseResponse().apply { msg = "saved" }

        // Only the loading call passes an id; the success call leaves it out, and the state must
        // still name Save.
        Util.apiCallHandler(CallId.Save, Resource.loading(), state)
        Util.apiCallHandler(resource = Resource.success(response), state = state)
        assertEquals(CallId.Save, state.value.apiCallId)
        assertEquals(ResourceState.SUCCESS, state.value.state)
        assertSame(response, state.value.dataResponse)

        // An error with no HTTP response still moves the state to ERROR.
        Util.apiCallHandler(resource = Resource.error<BaseResponse>(exception = UnknownHostException()), state = state)
        assertEquals(ResourceState.ERROR, state.value.state)
    }

    @Test
    fun monthListCentersOnTheCurrentMonth() {
        // Gives the index of the current month and the list; the index is the current month plus
        // 12 (14 in March), and the first entry falls in last year.
        val (index, months) = Util.generateListMonth("en")
        val now = Calendar.getInstance()

        assertEquals(36, months.size)
        assertEquals(now.get(Calendar.MONTH) + 12, index)
        assertEquals(now.get(Calendar.YEAR), months[index].year)
        assertEquals(now.get(Calendar.YEAR) - 1, months[0].year)
    }
}
