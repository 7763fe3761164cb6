/*
 * Serializes a list of RemoteState records to JSON and keeps the text in memory, writes that text
 * to a file in the app cache directory, and parses such a file back into any type Gson can read.
 * toJson and saveDataToFile share jsonBody: toJson fills it and saveDataToFile writes whatever it
 * currently holds, so toJson has to finish first. Every file is named packageName-name.json, and
 * the save, read and delete steps all build that path from the same name.
 */
package com.eldavel.util

import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils
import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonWriter
import com.eldavel.entity.RemoteState
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.StringWriter
import java.nio.charset.Charset
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DocsManager @Inject constructor(val context: Context, val gson: Gson) {
    /**
     * Stays null until a toJson call succeeds, and a later successful call replaces it.
     */
    private var jsonBody: String? = null

    private fun removeDataFile(name: String) {
        val file = File(
            context.cacheDir,
            "${context.packageName}-$name.json"
        )
        if (file.exists()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                file.deleteRecursively()
            } else {
                FileUtils.forceDelete(file)
            }
        }
    }

    suspend fun saveDataToFile(fileName: String) {
        withContext(Dispatchers.IO) {
            val dir = context.cacheDir
            val packageName = context.packageName
            // Any earlier file under this name is removed before the new one is created.
            removeDataFile(fileName)
            val file = File(dir, "$packageName-$fileName.json")
            var inputStream: InputStream? = null
            try {
                // The JSON text is encoded with the platform default charset.
                inputStream = IOUtils.toInputStream(jsonBody, Charset.defaultCharset())
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(4096)
                    // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            } catch (e: Exception) {
                // Failures are only logged, so the caller gets no signal that the save did not
                // happen.
                Timber.e(e)
            } finally {
                inputStream?.close()
            }
        }
    }

    /**
     * Reads back what saveDataToFile wrote under the same name; null while no such file exists.
     */
    inline fun <reified T> readDataFromFile(fileName: String): T? {
        val file = File(context.cacheDir, "${context.packageName}-$fileName.json")
        if (!file.exists()) return null
        // The TypeToken is built from the reified T, so a generic target such as List<RemoteState>
        // keeps its element type while parsing.
        return gson.fromJson<T>(file.readText(), object : TypeToken<T>() {}.type)
    }

    fun toJson(
        data: List<RemoteState>,
        onError: (Exception) -> Unit,
        onDone: () -> Unit
    ) {
        StringWriter().also { stringWriter ->
            val writer = JsonWriter(stringWriter)
            try {
                val type = object : TypeToken<List<RemoteState>>() {}.type
                gson.toJson(data, type, writer)
                // jsonBody changes only when serialization succeeds, and onDone runs after it is
                // set.
                this.jsonBody = stringWriter.toString()
                onDone.invoke()
            } catch (e: Exception) {
                onError.invoke(e)
            } finally {
                stringWriter.close()
                writer.close()
            }
        }
    }
}
