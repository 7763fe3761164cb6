// Stand-in for com.google.android.gms:play-services-tflite-java (TfLiteInitializationOptions), which no registry here serves.
package com.google.android.gms.tflite.client

/** Options for TfLiteVision.initialize; the app sets none. */
class TfLiteInitializationOptions private constructor() {
    class Builder internal constructor() {
        fun build() = TfLiteInitializationOptions()
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
