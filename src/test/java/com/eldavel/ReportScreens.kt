package com.eldavel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Parcelable
import android.os.SystemClock
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.eldavel.camera.models.LocationType
import com.eldavel.location.AppLocation
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Drives the daily report and warning site screens by their view ids and talks to the backend stand-in. */
internal object ReportScreens {

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val wait = Duration.ofSeconds(2)

    fun startBackend() = StartHarness.startBackendForApp()

    /** A logged-in user with automatic time, a last position, GPS on and the camera and location permissions. */
    fun signedInOnSite(phone: String) {
        logIn(phone)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("key_last_position", """{"latitude":3.1,"longitude":101.6}""").commit()
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun screen(className: String) = Intent().setClassName(app, className)

    fun open(intent: Intent): Activity = StartHarness.open(app, intent).also { settle() }

    fun settle() = StartHarness.settle(wait)

    /**
     * Settles until a form's download is stored: each of the JSON [files] the app keeps in its cache (the places
     * the location sheets read are "location") and rows in each of the database's [tables]. Under load this takes
     * longer than a settle.
     */
    fun stored(vararg files: String, tables: List<String> = emptyList()) {
        val end = System.currentTimeMillis() + 60_000
        val db = app.getDatabasePath("bdb_infra.db")
        while (!runCatching {
                files.all { JsonParser.parseString(File(app.cacheDir, "${app.packageName}-$it.json").readText()).asJsonArray.size() > 0 } &&
                    tables.all { SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READONLY).use { d -> DatabaseUtils.queryNumEntries(d, it) > 0 } }
            }.getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "${files.toList() + tables} not stored in 60 s" }
            StartHarness.settle(Duration.ofMillis(200))
        }
    }

    fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    fun click(activity: Activity, idName: String) = touch(activity.findViewById(id(idName)))

    /**
     * Taps [view] as a finger does: a touch down and up at the centre of [at] (the view, or its list row) on
     * their window, scrolled to as a user scrolls. Fails when that point lies outside the window or another view
     * (one beside it, or one inside it that takes taps of its own) takes the touch.
     */
    fun touch(view: View, at: View = view) {
        at.requestRectangleOnScreen(Rect(0, 0, at.width, at.height), true)
        settle()
        val window = at.rootView
        val (x, y) = IntArray(2).also { at.getLocationInWindow(it) }.let { listOf(it[0] + at.width / 2f, it[1] + at.height / 2f) }
        check(view.isEnabled) { "$view is disabled" }
        check(at.isShown && x >= 0 && y >= 0 && x < window.width && y < window.height) { "$at: ($x, $y) lies outside its ${window.width}x${window.height} window" }
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        val touched = generateSequence(window) { (it as? ViewGroup)?.let(::touchTarget) }.toList()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        check(touched.last() == view) { "the touch at ($x, $y) reaches ${touched.last()}, not $view" }
        settle()
    }

    /** True when [view] shows on its window: not hidden, not empty, and wholly inside the window. */
    fun inWindow(view: View): Boolean {
        val (x, y) = IntArray(2).also { view.getLocationInWindow(it) }.toList()
        return view.isShown && view.width > 0 && view.height > 0 && x >= 0 && y >= 0 &&
            x + view.width <= view.rootView.width && y + view.height <= view.rootView.height
    }

    /** The labels (hints) of the text fields under [view] that show on its window. */
    fun fields(view: View): List<String> = when (view) {
        is TextInputLayout -> if (inWindow(view)) listOf(view.hint.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The child of [group] that took the touch going on. */
    private fun touchTarget(group: ViewGroup): View? =
        ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }.get(group)
            ?.let { it.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(it) as View }

    fun type(activity: Activity, idName: String, text: String) {
        activity.findViewById<EditText>(id(idName)).setText(text)
        settle()
    }

    /** Opens the screen [activity] started last, its intent parcelled as Android does. */
    fun next(activity: Activity): Activity = open(shadowOf(activity).nextStartedActivity)

    /** Taps row [position] of the list in the dialog shown under [tag] (by the screen or one of its fragments). */
    fun pick(activity: Activity, tag: String, listIdName: String, position: Int) {
        val row = row(list(activity, tag, listIdName), position)
        touch(row.findViewById(id("itemContainer")) ?: row, row)
    }

    /** Taps the row that shows [text] in the list of the dialog under [tag], checking that it lies below the row before it; gives its position. */
    fun pick(activity: Activity, tag: String, listIdName: String, text: String): Int {
        val list = list(activity, tag, listIdName)
        val position = (0 until list.adapter!!.itemCount).first { text in FormScreens.viewTexts(row(list, it)) }
        val (row, before) = row(list, position).let { it to row(list, maxOf(position - 1, 0)) }
        check(position == 0 || before.bottom <= row.top) { "row $position of $listIdName lies beside the one before it" }
        pick(activity, tag, listIdName, position)
        return position
    }

    /** The list [listIdName] of the dialog shown under [tag]. */
    fun list(activity: Activity, tag: String, listIdName: String): RecyclerView =
        dialog(activity, tag).requireView().findViewById(id(listIdName))

    /** The dialog shown under [tag] (by the screen or one of its fragments). */
    fun dialog(activity: Activity, tag: String): DialogFragment {
        val screens = (activity as FragmentActivity).supportFragmentManager
        return (screens.findFragmentByTag(tag) ?: screens.fragments.firstNotNullOf { it.childFragmentManager.findFragmentByTag(tag) }) as DialogFragment
    }

    /** Types [term] into the search sheet the screen shows and gives the headings and items it then lists. */
    fun search(activity: Activity, term: String): List<String> {
        val sheet = dialog(activity, "suggestion-fragment").requireView()
        sheet.findViewById<SearchView>(id("search_view")).setQuery(term, false)
        settle()
        return FormScreens.viewTexts(sheet.findViewById(id("suggestion_recycler_view")))
    }

    /** Row [position] of [list], scrolled to first if it is not laid out. */
    fun row(list: RecyclerView, position: Int): View {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position)
            settle()
        }
        return checkNotNull(list.findViewHolderForAdapterPosition(position)) { "row $position of a ${list.width}x${list.height} list not laid out" }.itemView
    }

    /** Taps [row] of a list of tasks (ReportView's) at its centre, where its container takes the tap. */
    fun taskRow(row: View) = touch(row.findViewById(id("menuContainer")), row)

    /** Taps the section titled [title] in a draft's task list (ReportView). */
    fun section(hub: Activity, title: Int) {
        val list = hub.findViewById<RecyclerView>(id("menuRecyclerView"))
        taskRow((0 until list.adapter!!.itemCount).asSequence().map { row(list, it) }
            .first { it.findViewById<TextView>(id("taskTitle"))?.text == hub.getString(title) })
    }

    /** Taps [button], which opens the camera, and hands back a photo taken there. */
    fun takePhoto(activity: Activity, button: String) {
        click(activity, button)
        val camera = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, cameraResult(photoFile()))
        settle()
    }

    /**
     * Opens the camera [activity] started, hands it a photo where a saved capture arrives (this host's camera
     * gives no frames), lets [confirm] fill the sheet it then shows and tap Next, and passes its result back.
     */
    fun capture(activity: Activity, confirm: (View) -> Unit) {
        val started = shadowOf(activity).nextStartedActivityForResult
        val camera = open(started.intent)
        camera.javaClass.getDeclaredMethod("onPhotoSaved", File::class.java).apply { isAccessible = true }.invoke(camera, photoFile())
        settle()
        confirm(dialog(camera, "captured-image").requireView())
        shadowOf(activity).receiveResult(started.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        settle()
    }

    /** Taps the positive button of the alert shown last. */
    fun confirm() {
        touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** Answers the permission request [activity] made last as a user who allows all. */
    fun allow(activity: Activity) {
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        settle()
    }

    /** Every text a Compose screen shows. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(window: View): List<String> = roots(window).flatMap { all(it) }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } }.toList()

    fun roots(view: View): Sequence<SemanticsNode> = when {
        view is RootForTest -> sequenceOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).asSequence().flatMap { roots(view.getChildAt(it)) }
        else -> emptySequence()
    }

    fun all(node: SemanticsNode): Sequence<SemanticsNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { all(it) }

    /** [node], or the nearest node around it that takes clicks (the button or card around its text). */
    fun clickable(node: SemanticsNode): SemanticsNode =
        if (node.config.contains(SemanticsActions.OnClick)) node else clickable(node.parent!!)

    /** Clicks the first Compose node under [view] that matches, or the clickable around it. */
    fun click(view: View, match: (SemanticsNode) -> Boolean) {
        clickable(roots(view).flatMap { all(it) }.first(match)).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Taps the first Compose node under [view] that matches (or the clickable around it) as a finger does: a touch
     * down and up at its centre on its window, once each list or row around it is scrolled to show it whole. Fails
     * when it is drawn with no width or height, or its centre lies outside the window.
     */
    fun touch(view: View, match: (SemanticsNode) -> Boolean) {
        fun node() = clickable(roots(view).flatMap { all(it) }.first(match))
        generateSequence(node().parent) { it.parent }.filter { it.config.contains(SemanticsActions.ScrollBy) }.toList().forEach { around ->
            val (at, size, box) = node().let { Triple(it.positionInWindow, it.size, around.boundsInWindow) }     // at and size: the whole node, not clipped
            val dx = maxOf(0f, at.x + size.width - box.right) + minOf(0f, at.x - box.left)
            val dy = maxOf(0f, at.y + size.height - box.bottom) + minOf(0f, at.y - box.top)
            if (dx != 0f || dy != 0f) { around.config[SemanticsActions.ScrollBy].action!!.invoke(dx, dy); settle() }
        }
        val at = node().boundsInWindow
        val window = view.rootView
        check(at.width > 0 && at.height > 0 && at.center.x < window.width && at.center.y < window.height) { "$at: not within its ${window.width}x${window.height} window" }
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.center.x, at.center.y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.center.x, at.center.y, 0))
        settle()
    }

    /**
     * The month chips of a list screen by their words ("Nov 2026"), each with the colour its fill is drawn in just
     * above its words: the month the list shows is drawn in another colour than the rest.
     */
    fun monthChips(activity: Activity): Map<String, Int> {
        val root = activity.window.decorView
        val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val above = 3 * activity.resources.displayMetrics.density
        return roots(root).flatMap { all(it) }.filter { it.config.contains(SemanticsActions.OnClick) }
            .mapNotNull { chip -> monthChip(chip)?.let { it to drawn.getPixel(chip.boundsInWindow.center.x.toInt(), (chip.boundsInWindow.top + above).toInt()) } }.toMap()
    }

    /** A month chip's words for [month] ("Nov 2026"), in the app's language (Malay unless one is chosen). */
    fun monthLabel(month: Calendar): String = SimpleDateFormat("MMM yyyy", Locale("ms")).format(month.time)

    /** Taps the month chip that reads [label]. */
    fun tapMonth(activity: Activity, label: String) =
        touch(activity.window.decorView) { it.config.contains(SemanticsActions.OnClick) && monthChip(it) == label }

    /** A chip's words, when they are a month and its year. */
    private fun monthChip(node: SemanticsNode): String? = all(node).drop(1)
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } }.toList()
        .takeIf { it.size == 2 && it[1].matches(Regex("\\d{4}")) }?.joinToString(" ")

    /** On the daily report form: scope of work [scope] (the first by default), the first state, district and route, and fine weather. */
    fun pickReportPlace(create: Activity, scope: Int = 0) {
        stored("location")    // the screen's download of the places, stored as it arrives
        click(create, "workScopeLayout"); pick(create, "bottom-sheet-list", "stateRecyclerView", scope)
        click(create, "locationLayout"); pick(create, "bottom-sheet-list", "stateRecyclerView", 0)
        pick(create, "bottom-sheet-list", "stateRecyclerView", 0)
        pick(create, "route-fragment", "route_recyclerView", 0)
        click(create, "weatherLayout"); pick(create, "bottom-sheet-list", "stateRecyclerView", 0)
    }

    /**
     * On the warning site form, which is enabled once a position is fixed: the fix a device's fused location
     * provider gives (the host has no Play services), then the first scope of work, which leads on to state,
     * district and route.
     */
    fun pickWarningPlace(create: Activity) {
        stored("location")
        (create as AppLocation.Callback).onSuccess(arrayListOf(Location("fused").apply { latitude = 3.1; longitude = 101.6 }))
        click(create, "scopeOfWorkView"); pick(create, "bottom-sheet-category", "stateRecyclerView", 0)
        pick(create, "bottom-sheet-state", "stateRecyclerView", 0)
        pick(create, "bottom-sheet-district", "stateRecyclerView", 0)
        pick(create, "brand-fragment", "route_recyclerView", 0)
    }

    fun photoFile(): File {
        val file = File(app.cacheDir, "camera-photo.jpg")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** What the camera screen returns for a photo it took: one private item. */
    fun cameraResult(photo: File): Intent {
        val item = Class.forName("com.eldavel.entity.GalleryItem").getConstructor(
            Uri::class.java, String::class.java, Int::class.javaPrimitiveType,
            Class.forName("com.eldavel.camera.models.LocationType"), Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java
        ).newInstance(Uri.fromFile(photo), "", 1, LocationType.Private, 0, null, null, null)
        return Intent().putParcelableArrayListExtra("extra-selected-images", arrayListOf(item as Parcelable))
    }

    // ---------------------------------------------------------------- backend helpers

    private val http = HttpClient.newHttpClient()

    fun token(): String = JsonParser.parseString(
        PreferenceManager.getDefaultSharedPreferences(app).getString("key_user", null)!!
    ).asJsonObject.get("access_token").asString

    fun get(path: String) = JsonParser.parseString(
        http.send(HttpRequest.newBuilder(URI(StartHarness.backendUrl() + "api/" + path))
            .header("Authorization", "Bearer " + token()).build(), HttpResponse.BodyHandlers.ofString()).body()
    ).asJsonObject

    /** The page a WebView shows, asked for as the WebView asks: its URL, with the headers it loaded it with (none if it sent none). */
    fun load(web: android.webkit.WebView): HttpResponse<String> = shadowOf(web).let { shown ->
        http.send(HttpRequest.newBuilder(URI(shown.lastLoadedUrl)).apply { shown.lastAdditionalHttpHeaders?.forEach { (k, v) -> header(k, v) } }.build(),
            HttpResponse.BodyHandlers.ofString())
    }

    fun post(path: String, json: String): String =
        http.send(HttpRequest.newBuilder(URI(StartHarness.backendUrl() + "api/" + path))
            .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(),
            HttpResponse.BodyHandlers.ofString()).body()

    /** The one-time code the backend prints while [action] runs. */
    fun printedCode(action: () -> Unit): String {
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try {
            action()
        } finally {
            System.setOut(out)
        }
        return Regex("one-time code for \\S+: (\\d+)").find(printed.toString())!!.groupValues[1]
    }

    /** Logs a phone user in at the backend (its printed one-time code) and stores the login as the app does. */
    fun logIn(phone: String) {
        val code = printedCode { post("auth/whatsapp", """{"phone":"$phone"}""") }
        val answer = JsonParser.parseString(post("auth/whatsapp", """{"phone":"$phone","verify_code":"$code"}""")).asJsonObject
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("key_user", answer.getAsJsonObject("user_info").toString()).commit()
    }

}
