/*
 * Runs the recording session as a foreground location service that responds only to start
 * commands. onStartCommand reads the mode and hands off to startRecording, stopRecording, setMode
 * and reset. A recording flag guards start and stop, so repeated commands never register the
 * stopwatch or the location callback twice. The stopwatch and the callback both run on the main
 * looper and write to one StateFlow in the companion object, which outlives any single service
 * instance and is read without binding. Only reset deletes stored points or stops the service.
 */
package com.eldavel.tracking

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.mapbox.geojson.Point
import com.eldavel.R
import com.eldavel.presentation.TrackingMode
import com.eldavel.repository.TrackingRepository
import com.eldavel.util.IntentFactory
import com.eldavel.util.LiveSharedPreferences
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Records the GPS route of a tracking session. Each start command carries a TrackingMode ordinal
 * ("extra-tracking-mode") and, for Stop, whether the session is thrown away ("extra-tracking-abort").
 * While Started, a stopwatch counts seconds and every location fix is stored as a TrackingPoint
 * whose timestamp is the stopwatch second it was taken at; the mode goes to the "key_tracking_mode"
 * preference and the distance, time and speed to trackingUiState.
 */
class TrackingService : Service() {

    @Inject
    lateinit var repository: TrackingRepository

    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var trackingPreferences: LiveSharedPreferences

    /**
     * Main-looper handler for the stopwatch; location results are delivered on the same looper, so
     * uiState is updated from one thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * True from startRecording until stopRecording, so calling either one twice is harmless.
     */
    private var recording = false

    /**
     * Adds one second per tick and posts itself again 1000 ms later, until stopRecording removes
     * the pending tick. A pause leaves the second in uiState, so the next start continues from it,
     * e.g. 125 becomes 126 one second later.
     */
    private val stopwatch = object : Runnable {
        override fun run() {
            val state = uiState.value
            val second = state.second + 1
            uiState.value = state.copy(
                second = second,
                timeSecond = TrackingUtil.getFormattedStopwatchTime(second)
            )
            handler.postDelayed(this, 1000L)
        }
    }

    /**
     * Every fix of a batch gets the current stopwatch second, so fixes delivered together share
     * one timestamp. Speed and bearing are null when a fix lacks them.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val second = uiState.value.second
            repository.addPoints(result.locations.map { location ->
                TrackingPoint(
                    0,
                    location.latitude,
                    location.longitude,
                    second,
                    if (location.hasSpeed()) location.speed.toDouble() else null,
                    if (location.hasBearing()) location.bearing.toDouble() else null
                )
            })
            // Distance is recomputed from all points the repository returns, not added up per fix.
            // Point takes longitude first.
            val points = repository.loadTrackingPoints().map { Point.fromLngLat(it.lng, it.lat) }
            val last = result.lastLocation
            // Speed comes from the batch's last fix in metres per second, times 3.6 for km/h,
            // rounded: 4.2 m/s gives 15.12, shown as 15. Without a speed it shows 0.
            uiState.value = uiState.value.copy(
                distance = if (points.isEmpty()) "0.00" else TrackingUtil.calculateDistance(points.toMutableList()),
                speed = if (last != null && last.hasSpeed()) (last.speed * 3.6).roundToInt().toString() else "0"
            )
        }
    }

    override fun onCreate() {
        // Injection runs before super.onCreate, so the injected fields are set before any command
        // arrives.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    /**
     * Binding is refused; callers use start intents and read trackingUiState.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra falls back to Idle, which stops the session and resets
        // it.
        val mode = TrackingMode.values()[
            intent?.getIntExtra(EXTRA_TRACKING_MODE, TrackingMode.Idle.ordinal) ?: TrackingMode.Idle.ordinal
        ]
        val abort = intent?.getBooleanExtra(EXTRA_TRACKING_ABORT, false) ?: false
        when (mode) {
            TrackingMode.Started -> startRecording()
            TrackingMode.Pause -> {
                stopRecording()
                setMode(TrackingMode.Pause)
            }
            TrackingMode.Stop -> {
                stopRecording()
                // An aborted session is dropped with its points; otherwise it waits to be submitted.
                if (abort) reset() else setMode(TrackingMode.Stop)
            }
            TrackingMode.Idle -> {
                stopRecording()
                reset()
            }
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so a Started session resumes recording.
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        // Only stops recording; stored points and uiState stay for a later session.
        stopRecording()
        super.onDestroy()
    }

    /**
     * Location permission must be granted before a Start command arrives; the lint check for it is
     * suppressed here.
     */
    @SuppressLint("MissingPermission")
    private fun startRecording() {
        // The mode is saved even when already recording, so a repeated Start only refreshes it.
        setMode(TrackingMode.Started)
        if (recording) return
        recording = true
        startForegroundNotification()
        handler.postDelayed(stopwatch, 1000L)
        // The first tick comes one second after the start; fixes use high accuracy with a 10 s
        // interval.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL).build()
        fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    private fun stopRecording() {
        if (!recording) return
        recording = false
        // Removing the pending tick freezes the stopwatch at its current second.
        handler.removeCallbacks(stopwatch)
        fusedLocationClient.removeLocationUpdates(locationCallback)
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    private fun reset() {
        // Deletes every stored point, clears the state and saves Idle before the service stops
        // itself.
        repository.deleteAll()
        uiState.value = TrackingState()
        trackingPreferences.putInt(KEY_TRACKING_MODE, TrackingMode.Idle.ordinal)
        stopSelf()
    }

    private fun setMode(mode: TrackingMode) {
        // Stored as the ordinal, so the saved value depends on the declaration order of
        // TrackingMode.
        trackingPreferences.putInt(KEY_TRACKING_MODE, mode.ordinal)
        uiState.value = uiState.value.copy(mode = mode)
    }

    private fun startForegroundNotification() {
        val notificationManager = NotificationManagerCompat.from(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.title_tracking), NotificationManagerCompat.IMPORTANCE_LOW)
            )
        }
        // Tapping the notification opens the tracking screen; a mutability flag is required for
        // PendingIntents from Android 12.
        val contentIntent = PendingIntent.getActivity(
            this,
            0,
            intentFactory.createIntentTrackingActivity(this),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_double_outer)
            .setContentTitle(getString(R.string.title_tracking))
            .setOngoing(true)
            .setContentIntent(contentIntent)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the foreground service type is declared as location.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        private const val EXTRA_TRACKING_MODE = "extra-tracking-mode"
        private const val EXTRA_TRACKING_ABORT = "extra-tracking-abort"
        private const val KEY_TRACKING_MODE = "key_tracking_mode"
        private const val CHANNEL_ID = "tracking"
        private const val NOTIFICATION_ID = 1001
        private const val LOCATION_INTERVAL = 10000L

        /**
         * Kept in the companion, so it is process-wide and keeps its value across service
         * instances.
         */
        private val uiState = MutableStateFlow(TrackingState())

        /**
         * Distance, stopwatch time and speed of the current session, shared with the tracking screen.
         */
        val trackingUiState: StateFlow<TrackingState> = uiState

        /**
         * Rebuilds the state of a session whose points outlived the service: lastTimestamp is the
         * stopwatch second of the last stored point.
         */
        fun bindLastTrackingData(mode: TrackingMode, distance: String, lastTimestamp: Long) {
            // Speed, and every other field not passed here, returns to the TrackingState default.
            uiState.value = TrackingState(
                mode = mode,
                distance = distance,
                timeSecond = TrackingUtil.getFormattedStopwatchTime(lastTimestamp),
                second = lastTimestamp
            )
        }
    }
}
