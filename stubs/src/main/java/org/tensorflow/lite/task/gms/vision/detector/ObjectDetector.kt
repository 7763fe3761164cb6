// Stand-in for org.tensorflow:tensorflow-lite-task-vision-play-services (ObjectDetector), which no registry here serves.
package org.tensorflow.lite.task.gms.vision.detector

import java.nio.ByteBuffer
import org.tensorflow.lite.support.image.TensorImage

/** Takes the model it is given (it must hold a TFLite flatbuffer) but runs no inference: it detects nothing. */
class ObjectDetector private constructor(val options: ObjectDetectorOptions) {

    fun detect(image: TensorImage): List<Detection> = emptyList()

    class ObjectDetectorOptions private constructor(val maxResults: Int, val scoreThreshold: Float) {
        class Builder internal constructor() {
            private var maxResults = -1
            private var scoreThreshold = 0f

            fun setMaxResults(maxResults: Int) = apply { this.maxResults = maxResults }

            fun setScoreThreshold(scoreThreshold: Float) = apply { this.scoreThreshold = scoreThreshold }

            fun build() = ObjectDetectorOptions(maxResults, scoreThreshold)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    companion object {
        /** TFLite model files carry the identifier "TFL3" at bytes 4 to 7. */
        @JvmStatic
        fun createFromBufferAndOptions(modelBuffer: ByteBuffer, options: ObjectDetectorOptions): ObjectDetector {
            val magic = ByteArray(4)
            require(modelBuffer.capacity() >= 8) { "The model is too short to be a TFLite model" }
            modelBuffer.duplicate().apply { position(4) }.get(magic)
            require(String(magic, Charsets.US_ASCII) == "TFL3") { "The model is not a TFLite model" }
            return ObjectDetector(options)
        }
    }
}
