// Stand-in for org.tensorflow:tensorflow-lite-task-vision-play-services (Detection), which no registry here serves.
package org.tensorflow.lite.task.gms.vision.detector

import android.graphics.RectF
import org.tensorflow.lite.support.label.Category

/** One detected object: where it is and what it may be, best first. */
class Detection(val boundingBox: RectF, val categories: List<Category>)
