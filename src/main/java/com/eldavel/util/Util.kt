/*
 * Collects stateless helpers used across the app: reducing network results into an ApiCallerState
 * flow, turning HTTP and host-lookup failures into BaseResponse messages, date and number
 * formatting, file writing and cleanup, photo and tool filters, and snackbar or toast messages.
 * Errors flow as follows: handleError maps a Throwable to a Resource through the errorMessage
 * extensions, and apiCallHandler folds that Resource into the caller's state. saveDataToFile and
 * removeDataFile share one cache file name, and copyOriginalImage, deleteTemporaryImage and
 * deleteTemporaryImageFolder work on the same filesDir folders. The extension functions are
 * declared inside the object, so callers outside it need Util in scope, for example through
 * with(Util). The only held state is the lazily read displayMetrics.
 */
@file:JvmName("Util")

package com.eldavel.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.eldavel.R
import com.eldavel.entity.BaseApiCallId
import com.eldavel.entity.BasePhoto
import com.eldavel.entity.CalendarItem
import com.eldavel.entity.DefaultApiCallId
import com.eldavel.entity.Photo
import com.eldavel.entity.Tools
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.SnackBarErrorMessage
import com.eldavel.rest.response.BaseResponse
import com.eldavel.ui.state.ApiCallerState
import org.apache.commons.io.FileUtils
import retrofit2.HttpException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber
import okhttp3.ResponseBody

object Util {

const val WHATSAPP_URL = "https://wa.me/60123450000"

/**
 * Read once on first access from the system Resources, so it describes the whole device display
 * rather than any app window or configuration.
 */
val displayMetrics: DisplayMetrics by lazy {
    Resources.getSystem().displayMetrics
}

inline fun <reified T : BaseResponse> apiCallHandler(
    callId: BaseApiCallId = DefaultApiCallId.Default,
    resource: Resource<T>, state: MutableStateFlow<ApiCallerState<T>>
) {
    // Only the LOADING branch records callId; SUCCESS and ERROR keep whatever apiCallId the
    // previous LOADING update stored, so a caller that skips LOADING leaves the old or default id
    // in place.
    when (resource.status) {
        ResourceState.LOADING -> {
            // update retries the copy lambda until its compare-and-set succeeds, so concurrent
            // emissions cannot overwrite each other's fields.
            state.update {
                it.copy(apiCallId = callId, state = ResourceState.LOADING)
            }
        }

        ResourceState.SUCCESS -> {
            state.update {
                it.copy(state = ResourceState.SUCCESS, dataResponse = resource.data)
            }
        }

        else -> {
            // Any status other than LOADING or SUCCESS counts as an error; the exception is logged
            // first, and it is non-null only when handleError kept the throwable.
            Timber.e(resource.exception)

            state.update {
                it.copy(
                    state = ResourceState.ERROR,
                    errorMessage = resource.errorMessage
                )
            }
        }
    }
}

/**
 * Each space-separated word gets an upper-case first letter and lower-case rest, e.g.
 * "JALAN UTAMA" gives "Jalan Utama".
 */
fun capitalWords(text: String?): String =
    text.orEmpty().split(" ").joinToString(" ") { word ->
        word.lowercase().replaceFirstChar { it.titlecase() }
    }

/**
 * Succeeds only if the lookup returns without NameNotFoundException; by default it checks for the
 * WhatsApp package.
 */
fun checkAppInstalled(context: Context, packageName: String = "com.whatsapp") =
    try {
        context.packageManager.getPackageInfoCompat(packageName, PackageManager.GET_META_DATA)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

/**
 * The NotificationManager is fetched on every call but is only used in the middle branch.
 */
fun checkEnabledNotification(context: Context): Boolean {
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From TIRAMISU onward the answer comes from the app's notification permission or setting.
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        (notificationManager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_NONE)
    } else {
        true
    }
}

/**
 * Only text starting with "[" is parsed as a JSON string array, for example ["a","b"] gives [a,
 * b], while "a,b" or a blank value gives an empty list; malformed text that starts with "[" lets
 * Gson's parse exception propagate.
 */
fun convertToList(gson: Gson, string: String?): List<String> {
    return if (string.isNullOrBlank()) emptyList()
    else if (string.startsWith("["))
        gson.fromJson(string, object : TypeToken<List<String>>() {}.type)
    else emptyList()
}

/**
 * Writes to filesDir/directoryName/original-image-<fileName>.jpg and creates the folder if needed;
 * FileUtils.copyFile throws IOException if the source is missing or the copy fails.
 */
fun copyOriginalImage(context: Context,
    directoryName: String,
    imagePath: String,
    fileName: String
) {
    val sourceFile = File(imagePath)
    val rootFolder = File(context.filesDir, directoryName)
    if (!rootFolder.exists()) rootFolder.mkdirs()

    FileUtils.copyFile(
        sourceFile,
        File(rootFolder, String.format("original-image-%s.jpg", fileName))
    )
}

fun Context.copyToClipboard(textToCopy: String) {
    // Get the ClipboardManager
    val clipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Create a new ClipData
    val clipData =
        ClipData.newPlainText(
            getString(R.string.clipboard_text_label),
            textToCopy
        )
    // Set the ClipData to the clipboard
    clipboardManager.setPrimaryClip(clipData)
}

/**
 * The value must parse as a Double, otherwise NumberFormatException is thrown; "1234567.5" gives
 * "1,234,567.50" with the default locale's separators, and the third decimal is rounded half-even.
 */
fun currencyFormat(value: String): String =
    DecimalFormat("###,###,##0.00").format(value.toDouble())

fun dateFormatDayAndFullMonth(date: Date): String =
    SimpleDateFormat("dd MMMM", Locale.getDefault()).format(date)

fun deleteDirectoryRecursion(file: File) {
    // Children are removed depth-first so that each directory is empty by the time its own delete
    // runs; a null listFiles result is treated as no children.
    if (file.isDirectory) for (child in file.listFiles() ?: emptyArray()) deleteDirectoryRecursion(
        child
    )
    // Remove the file or the now empty directory itself
    file.delete()
}

fun deleteImage(context: Context, imagePath: String) {
    // Removes MediaStore image rows whose DATA column equals imagePath exactly; the path is passed
    // as a selection argument, not concatenated into the clause.
    val where = MediaStore.Images.Media.DATA + "=?"
    val selectionArgs = arrayOf(imagePath)
    val contentResolver = context.contentResolver
    val filePath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    contentResolver.delete(filePath, where, selectionArgs)
}

fun deletePdfFolder(context: Context) {
    // The folder is report-pdf under the app's external Documents directory.
    val directoryName = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
    val rootFolder = File(directoryName, "report-pdf")
    if (rootFolder.exists()) {
        val fileList = rootFolder.listFiles()
        // An empty folder is deleted directly; otherwise each direct child is deleted first, and
        // then the whole folder is removed recursively, which also covers child directories whose
        // single delete failed.
        if (fileList!!.isEmpty()) {
            val deleted = rootFolder.delete()
            Timber.d("directory $rootFolder deleted : $deleted")
        } else {
            for (file in fileList) {
                val deleted = file.delete()
                Timber.d("file ${file.name} deleted : $deleted")
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                deleteDirectoryRecursion(rootFolder)
            } else FileUtils.forceDelete(rootFolder)
        }
    }
}

/**
 * A null path does nothing.
 */
fun deleteTemporaryImage(pathLocation: String?) {
    pathLocation?.let { location ->
        val file = File(location)
        Timber.d(
            "compressed file deleted : ${file.delete()}"
        )

        // The original's path comes from replacing every occurrence of "compressed" in the full
        // path, directory names included, with "original"; both delete results are only logged.
        val originalFile = File(location.replace("compressed", "original"))
        Timber.d("Original file deleted : ${originalFile.delete()}")
    }
}

/**
 * Same cleanup sequence as deletePdfFolder, but applied to filesDir/directoryName.
 */
fun deleteTemporaryImageFolder(context: Context, directoryName: String) {
    val rootFolder = File(context.filesDir, directoryName)
    if (rootFolder.exists()) {
        val fileList = rootFolder.listFiles()
        if (fileList!!.isEmpty()) {
            val deleted = rootFolder.delete()
            Timber.d("directory $directoryName deleted : $deleted")
        } else {
            for (file in fileList) {
                val deleted = file.delete()
                Timber.d("file ${file.name} deleted : $deleted")
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                deleteDirectoryRecursion(rootFolder)
            } else FileUtils.forceDelete(rootFolder)
        }
    }
}

fun HttpException.errorMessage(): BaseResponse? {
    val code = this.code()

    // Codes 500 to 510 and 408 get a locally built response; for example, 503 yields status false,
    // code 503 and a "Server error 503" message.
    return if ((code in (500..510)) || code in 408..408) {
        val body = BaseResponse()
        body.status = false
        body.code = code
        body.msg = "Oops something went wrong! \nServer error ${code}"
        body
    } else {
        // Any other code is read as a BaseResponse from the error body; a missing body or JSON
        // that fails to parse gives null.
        val json = this.response()?.errorBody()
        if (json != null) {
            try {
                Gson().fromJson(
                    json.charStream(),
                    BaseResponse::class.java
                )
            } catch (e: JsonParseException) {
                null
            }
        } else null
    }
}

fun findNumberFromString(text: String): List<Double> {
    val numberList = mutableListOf<Double>()

    // Captures unsigned integers or decimals with digits on both sides of the point, so "RM 12.50
    // x 3" gives [12.5, 3.0], "-4" gives 4.0, and "1.2.3" gives [1.2, 3.0].
    val pattern: Pattern = Pattern.compile("(\\d+(?:\\.\\d+)?)")

    val matcher = pattern.matcher(text)
    while (matcher.find()) {
        val group = matcher.group(1)
        if (group != null) {
            val number = group.toDouble()
            numberList.add(number)
        }
    }

    return numberList
}

/**
 * Returns the full window or display width divided by aspectRatio, and the height is ignored; for
 * example, width 1080 with ratio 0.75 gives 1440.0, and a ratio of 0 gives Infinity.
 */
fun findProperAspectRatio(windowManager: WindowManager, aspectRatio: Float): Float {
    val (windowWidth, _) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val windowMetrics = windowManager.currentWindowMetrics
        val windowBounds = windowMetrics.bounds
        Pair(windowBounds.width(), windowBounds.height())
    } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION") windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    return windowWidth / aspectRatio
}


/**
 * KK is the 0 to 11 hour, so 12:30 in the afternoon prints as "00:30 PM"; simpleFormattedTime uses
 * hh, which prints 12.
 */
fun formattedDate(date: Date): String =
    SimpleDateFormat("dd MMM yyyy - KK:mm a", Locale.getDefault()).format(date)

fun formattedDateDayOnly(date: Date): String =
    SimpleDateFormat("dd", Locale.getDefault()).format(date)

fun formattedDateMonthOnly(date: Date): String =
    SimpleDateFormat("MMM", Locale.getDefault()).format(date)

fun formattedDateYearOnly(date: Date): String =
    SimpleDateFormat("yyyy", Locale.getDefault()).format(date)

fun fullFormattedMonth(date: Date): String =
    SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date)

/**
 * Parses with the device's default locale, so month names must be in that language; unparseable
 * text throws ParseException.
 */
fun fullFormattedMonthParser(text: String): Date? =
    SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).parse(text)


/**
 * Builds 36 entries covering every month of last year, this year and next year, flags the current
 * month in this year's block, and returns that flag's index; for example, in March the index is
 * 14.
 */
fun generateListMonth(appLanguage: String): Pair<Int, List<CalendarItem>> {
    val list: MutableList<CalendarItem> = mutableListOf()
    // The same language-only locale drives both the current month name and the month list, so the
    // equality check below compares like with like.
    val locale = Locale(appLanguage, "")

    val calendar = Calendar.getInstance(locale)
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale)

    val lastYear = year - 1
    val nextYear = year + 1
    // DateFormatSymbols returns thirteen month slots, so only the first twelve are kept.
    val months = DateFormatSymbols.getInstance(locale).shortMonths.take(12)

    for (m in months) {
        list.add(CalendarItem(m, lastYear))
    }
    var currentMonthItem: CalendarItem? = null
    months.onEach { m ->
        val calendarItem = CalendarItem(m, year, m == month)
        if (m == month) currentMonthItem = calendarItem
        list.add(calendarItem)
    }
    for (m in months) {
        list.add(CalendarItem(m, nextYear))
    }

    // Stays -1 if no month name matched, because currentMonthItem would then still be null.
    val currentMonthIndex = list.indexOf(currentMonthItem)
    return Pair(currentMonthIndex, list)
}

/**
 * Returns the Settings.Secure ANDROID_ID string.
 */
@SuppressLint("HardwareIds")
fun getDeviceUniqueID(context: Context): String {
    return Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

/**
 * The asset is copied into filesDir only once; later calls return the existing file.
 */
fun getDummyImage(context: Context): File {
    val fileOut = File(context.filesDir.toString() + "/corrupt_image.jpeg")
    if (!fileOut.exists()) {
        context.assets.open("corrupt_image.jpeg").use { inputStream ->
            FileOutputStream(fileOut).use { outputStream ->
                inputStream.copyTo(outputStream, 1024)
            }
        }
    }
    return fileOut
}

/**
 * The number is a zero-based Calendar month, so 0 gives January's short name in appLanguage; the
 * lenient calendar rolls 12 into the next January.
 */
fun getMonthByNumber(appLanguage: String, number: Int): String {
    val locale = Locale(appLanguage, "")
    val df = SimpleDateFormat(
        "MMM", locale
    )
    val calendar = Calendar.getInstance(Locale.getDefault())
    // The day is set to 1 before the month, so that on the 31st, setting February does not roll
    // over into March.
    calendar[Calendar.DAY_OF_MONTH] = 1
    calendar[Calendar.MONTH] = number
    return df.format(calendar.time)
}

/**
 * Uses the PackageInfoFlags overload on TIRAMISU and later and the int-flags overload before that;
 * both throw NameNotFoundException for a missing package.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else @Suppress("DEPRECATION") getPackageInfo(packageName, flags)

fun getScreenRectPx(): Rect {
    val screenMetrics = displayMetrics
    return Rect(0, 0, screenMetrics.widthPixels, screenMetrics.heightPixels)
}

/**
 * Only HttpException and UnknownHostException become snackbar messages; anything else keeps the exception
 * for the caller.
 */
fun <T : Any> handleError(throwable: Throwable): Resource<T> {
    return when (throwable) {
        is HttpException -> {
            return Resource.error(SnackBarErrorMessage(throwable.errorMessage()))
        }

        is UnknownHostException -> {
            return Resource.error(
                SnackBarErrorMessage(throwable.errorMessage())
            )
        }

        else -> {
            // The throwable is kept here, which apiCallHandler later logs.
            Resource.error(exception = throwable)
        }
    }
}

fun inspectionFormattedDate(date: Date): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)

fun isGpsAvailable(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
 * Both automatic time and automatic time zone must be on; a missing setting reads as 0 and
 * therefore counts as off.
 */
fun isTimeAutomatic(context: Context): Boolean {
    return (Settings.Global.getInt(
        context.contentResolver, Settings.Global.AUTO_TIME, 0
    ) == 1) &&
            (Settings.Global.getInt(
                context.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0
            ) == 1)
}


fun programPhotoDateFormat(date: Date): String =
    SimpleDateFormat("dd MMM - KK:mm a", Locale.getDefault()).format(date)

/**
 * Throws NoSuchElementException on an empty list, because an empty range has nothing to pick.
 */
fun <T> randomItem(list: List<T>) = list[list.indices.random()]

fun removeDataFile(context: Context, fileName: String) {
    // The name "<packageName>-<fileName>.json" is the one saveDataToFile writes.
    val cacheFile = File(context.cacheDir, "${context.packageName}-${fileName}.json")
    if (cacheFile.exists()) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION") cacheFile.deleteRecursively()
        } else FileUtils.forceDelete(cacheFile)
    }
}


/**
 * Scales to exactly maxWidth by maxHeight without keeping the aspect ratio; if either value is
 * zero or negative, the same bitmap is returned.
 */
fun resize(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
    return if (maxHeight > 0 && maxWidth > 0) {
        Bitmap.createScaledBitmap(image, maxWidth, maxHeight, true)
    } else {
        image
    }
}

fun saveBitmap(context: Context, name: String?, src: Bitmap): File {
    // Halves each side, so 800x400 becomes 400x200; a side under 2 pixels makes a dimension 0, and
    // the bitmap is then kept at full size.
    val bitmap = resize(src, (src.width / 2), (src.height / 2))
    val directory = File(context.filesDir, "signature")
    if (!directory.exists()) directory.mkdirs()

    // Any earlier signature with the same name is force-deleted so the PNG is written fresh.
    val imageFile = File(directory, String.format("signature-%s.png", name))
    if (imageFile.exists()) {
        FileUtils.forceDelete(imageFile)
    }

    // PNG is lossless, so the quality value of 100 has no effect; a write failure is only printed,
    // and the File is returned either way.
    try {
        val output = FileOutputStream(imageFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        output.flush()
        output.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return imageFile
}

suspend fun saveDataToFile(context: Context,
    fileName: String,
    body: String
): Unit = withContext(Dispatchers.IO) {
    // Name must match removeDataFile's "<packageName>-<fileName>.json" so the old copy is removed
    // before writing. Errors go to Timber.e and are not rethrown.
    val cacheFile = File(context.cacheDir, "${context.packageName}-${fileName}.json")

    removeDataFile(context, fileName)
    try {
        body.byteInputStream(Charset.defaultCharset()).use { input ->
            cacheFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}

suspend fun saveModelToFile(context: Context,
    urlModel: String,
    body: ResponseBody
): Unit = withContext(Dispatchers.IO) {
    val uri = Uri.parse(urlModel)
    // The file is named after the URL's last path segment under the external "model" directory; a
    // URL with no path segment yields the name "null".
    val file = File(context.getExternalFilesDir("model"), uri.lastPathSegment.toString())
    try {
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
    } catch (e: Exception) {
        Timber.e(e)
        // The partial file is removed, so the detector's load fails and starts a fresh download;
        // not rethrown, as the caller's scope has no exception handler.
        file.delete()
    }
}

/**
 * This overload matches any photo whose type contains the given text as a substring, while the qNo
 * overload below requires an exact type match.
 */
fun selectedLocalPhotoFilter(tools: List<Photo>, type: String): List<Photo> =
    tools.filter { it.type.contains(type) }

fun selectedLocalPhotoFilter(
    tools: List<Photo>, type: String, qNo: Int
): List<Photo> =
    tools.filter { it.extraType == qNo && it.type == type }

fun selectedLocalPhotoFilter(tools: List<Photo>, qNo: Int): List<Photo> =
    tools.filter { it.extraType == qNo }


/**
 * A null question matches only photos whose caption is also null.
 */
fun selectedRemotePhotoFilter(tools: List<BasePhoto>, question: String?): List<BasePhoto> =
    tools.filter { it.imageCaption == question }

fun selectedToolsFilter(tools: List<Tools>): List<Tools> =
    tools.filter { it.selected }

/**
 * Both showMessage overloads require a non-null msg and a content view; a null in either throws
 * NullPointerException.
 */
fun showMessage(activity: Activity, msg: String?) {
    val contentView = activity.findViewById<View>(android.R.id.content)!!
    Snackbar.make(contentView, msg!!, Snackbar.LENGTH_SHORT).show()
}

fun showToastMessage(activity: Activity, message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}

fun showMessage(activity: Activity, msg: String?, actionTitle: Int, event: () -> Unit) {
    val contentView = activity.findViewById<View>(android.R.id.content)!!
    // The snackbar stays until it is dismissed or its action runs event.
    Snackbar.make(contentView, msg!!, Snackbar.LENGTH_INDEFINITE)
        .setAction(actionTitle) { event.invoke() }
        .setActionTextColor(ContextCompat.getColor(activity, R.color.primaryLightColor))
        .show()
}

fun simpleFormattedDate(date: Date): String =
    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)

fun simpleFormattedDayMonth(date: Date): String =
    SimpleDateFormat("dd MMM", Locale.getDefault()).format(date)

fun simpleFormattedMonth(date: Date): String =
    SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date)

fun simpleFormattedTime(date: Date): String =
    SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)

/**
 * The use blocks close both streams, including when copyTo throws, and the IOException still
 * reaches the caller.
 */
@Throws(IOException::class)
fun toFile(stream: InputStream, path: String): Unit = stream.use { input ->
    File(path).outputStream().use { output ->
        input.copyTo(output)
        input.close()
    }
}

fun waterMarkFormattedDate(date: Date): String =
    SimpleDateFormat("dd MMM yyyy KK:mm a", Locale.getDefault()).format(date)

/**
 * Always returns code 404 with status false, whatever the lookup failure was.
 */
fun UnknownHostException.errorMessage(): BaseResponse {
    return BaseResponse().apply {
        msg = "No internet connection"
        code = 404
        status = false
    }
}
}
