// Stand-in for org.tensorflow:tensorflow-lite-task-vision-play-services (TfLiteVision), which no registry here serves.
package org.tensorflow.lite.task.gms.vision

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tflite.client.TfLiteInitializationOptions

/** Initialising takes nothing here: there is no Play services runtime to load, so it succeeds at once. */
object TfLiteVision {
    @JvmStatic
    fun initialize(context: Context, options: TfLiteInitializationOptions): Task<Void?> = Tasks.forResult(null)
}
