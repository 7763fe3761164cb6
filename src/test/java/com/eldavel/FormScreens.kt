package com.eldavel

import android.app.Application
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.robolectric.Shadows.shadowOf

/**
 * Taps and fills Compose forms in whichever window shows them (screen, dialog or sheet, newest
 * first), and posts to the backend stand-in as the signed-in user, for the job tests.
 */
internal object FormScreens {

    /** The root view of every window, newest first. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.filter { it.isAttachedToWindow }.reversed()
    }

    /**
     * Takes down every window's views, so that no screen (Validation's countdown, a text cursor) still
     * posts Compose work when Robolectric resets the main looper after a test: a dispatch cut in half
     * there leaves the next test's screens never recomposing.
     */
    fun closeWindows() {
        windows().forEach { (it as? ViewGroup)?.removeAllViews() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(window: View) = ReportScreens.roots(window).flatMap { ReportScreens.all(it) }

    fun text(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /** Clicks what shows, is tagged or is described [label] (or the button around it) in the newest window that has it. */
    fun tap(label: String, last: Boolean = false) = tap(last) {
        text(it) == label || it.config.getOrNull(SemanticsProperties.TestTag) == label
            || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
    }

    /** Clicks the node [matches] picks (or the button around it) in the newest window that has one. */
    fun tap(last: Boolean = false, matches: (SemanticsNode) -> Boolean) {
        val found = windows().map { w -> nodes(w).filter(matches).toList() }.first { it.isNotEmpty() }
        ReportScreens.clickable(if (last) found.last() else found.first()).config[SemanticsActions.OnClick].action!!.invoke()
        ReportScreens.settle()
    }

    /** Types [value] into text field [index] of the newest window that has text fields. */
    fun fill(index: Int, value: String) {
        val fields = windows().map { w -> nodes(w).filter { it.config.contains(SemanticsActions.SetText) }.toList() }
            .first { it.isNotEmpty() }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ReportScreens.settle()
    }

    /** The texts of the views under [view], laid out first if they are not yet. */
    fun viewTexts(view: View): List<String> {
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    // ---------------------------------------------------------------- backend as the signed-in user

    private val http = HttpClient.newHttpClient()

    private fun call(path: String, type: String, body: HttpRequest.BodyPublisher): String =
        http.send(HttpRequest.newBuilder(URI(StartHarness.backendUrl() + "api/" + path))
            .header("Authorization", "Bearer " + ReportScreens.token()).header("Content-Type", type)
            .POST(body).build(), HttpResponse.BodyHandlers.ofString()).body()

    fun send(path: String, json: String): JsonObject = JsonParser.parseString(
        call(path, "application/json", HttpRequest.BodyPublishers.ofString(json))).asJsonObject

    /** A submitted daily report of the signed-in user on [route], good weather, with one photo and the [more] fields; its id. */
    fun report(route: Int, more: String = ""): Int {
        val local = "jt-" + System.nanoTime()
        val id = send("report", """{"local_id":"$local","category_id":1,"route_id":$route,"weather":1,"worker":3,
            "section":"4.2","latitude":3.1,"longitude":101.6$more}""").get("id").asInt
        photo("report/photo", local)
        return id
    }

    /** Posts one photo to [path] for the record of [local]. */
    fun photo(path: String, local: String) {
        val boundary = "jt$local"
        val photo = ReportScreens.photoFile().readBytes()
        val head = "--$boundary\r\nContent-Disposition: form-data; name=\"local_id\"\r\n\r\n\"$local\"\r\n" +
            "--$boundary\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"p.jpg\"\r\n" +
            "Content-Type: image/jpeg\r\n\r\n"
        call(path, "multipart/form-data; boundary=$boundary", HttpRequest.BodyPublishers.ofByteArrays(
            listOf(head.toByteArray(), photo, "\r\n--$boundary--\r\n".toByteArray())))
    }
}
