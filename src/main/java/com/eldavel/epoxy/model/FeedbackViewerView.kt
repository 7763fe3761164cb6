/*
 * Binds a feedback card that shows text notes or, for audio feedback, a button that streams
 * audioFile with MediaPlayer and counts down the remaining time on its label. A click creates the
 * player and prepares it asynchronously. Once prepared, the player starts playback, records the
 * track length and starts a Timer that posts mm:ss strings to the UI thread. The fields playing,
 * mediaPlayer, timer and duration are shared by the click handler, the player listeners, the timer
 * thread and unbind.
 */
package com.eldavel.epoxy.model

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelFeedbackViewerBinding
import com.eldavel.util.Util
import java.time.Duration
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.time.toKotlinDuration

@EpoxyModelClass
abstract class FeedbackViewerView : ViewBindingEpoxyModelWithHolder<ModelFeedbackViewerBinding>() {

    @EpoxyAttribute
    var user: String? = null

    @EpoxyAttribute
    var feedback: String? = null

    @EpoxyAttribute
    var audioFile: String? = null

    @EpoxyAttribute
    var feedbackDate: Long = 0

    @EpoxyAttribute
    var feedbackType: String = "text"

    @EpoxyAttribute
    var viewAction: () -> Unit = {}

    @EpoxyAttribute
    var hasHistory: Boolean = false

    /**
     * True only between onPrepared and completion or a stop; stopAudio reads it to decide whether
     * to stop and reset before release.
     */
    private var playing = false

    /**
     * Set as soon as a player is created, before it is prepared, so a click during preparation
     * takes the stop branch.
     */
    private var mediaPlayer: MediaPlayer? = null

    private var audioDuration = 0L

    private var timer: Timer? = null

    private var duration = Duration.ZERO

    /**
     * onAudioPlaying runs only after preparation, and onAudioStop runs only on natural completion,
     * not on a manual stop.
     */
    private fun audioPlayer(
        context: Context,
        fileUrl: String?,
        onAudioStop: () -> Unit,
        onAudioPlaying: (MediaPlayer) -> Unit
    ) {
        val mediaPlayer = MediaPlayer()
        this.mediaPlayer = mediaPlayer
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .build()

        mediaPlayer.setAudioAttributes(audioAttributes)
        mediaPlayer.setDataSource(context, Uri.parse(fileUrl))

        mediaPlayer.setOnPreparedListener { player ->
            player.start()
            onAudioPlaying.invoke(player)
            playing = true
        }

        // playing and the stored player are cleared here so a later stopAudio skips stop and
        // release on this already-released player.
        mediaPlayer.setOnCompletionListener { player ->
            player.reset()
            player.release()
            playing = false
            this@FeedbackViewerView.mediaPlayer = null
            onAudioStop.invoke()
            stopTimer()
        }

        // prepareAsync returns at once, so playback and the timer start later in the prepared
        // listener.
        mediaPlayer.prepareAsync()
    }

    // Counts down the remaining playback time once per second
    private fun startTimer(onTimerChange: (String) -> Unit) {
        // Starts from the track length. 65,000 ms gives 01:04 on the first tick.
        duration = Duration.ofMillis(audioDuration)
        timer = Timer()
            .apply {
                // The task runs on the Timer's own thread, first after one second and then every
                // second, so duration is written off the main thread.
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        duration = duration.minusSeconds(1)
                        updateTimeUnit(onTimerChange)
                    }
                }, 1000, 1000)
            }
    }

    private fun stopAudio() {
        mediaPlayer?.apply {
            if (playing) {
                stop()
                stopTimer()
                reset()
            }
            release()
        }
        mediaPlayer = null;
    }

    private fun stopTimer() {
        // The cancelled Timer stays in the field until the next startTimer replaces it.
        timer?.let {
            it.cancel()
            duration = Duration.ZERO
        }
    }

    private fun updateTimeUnit(onTimer: (String) -> Unit) {
        // Only the minute and second parts are shown; 64 seconds gives 1 and 4, which are padded
        // to "01:04".
        duration.toKotlinDuration().toComponents { _, minutesPart, secondsPart, _ ->
            onTimer("${minutesPart.pad()}:${secondsPart.pad()}")
        }
    }

    private fun Int.pad() = toString().padStart(2, '0')


    override fun unbind(holder: ViewBindingHolder) {
        super.unbind(holder)
        // Stopping here ends playback and releases the player when the view is unbound.
        stopAudio()
        playing = false
    }

    override fun ModelFeedbackViewerBinding.bind() {
        val context = root.context
        val title = context.getString(R.string.feedback_from_text)
        ratingImageView.setLetter(user)
        ratingImageView.setLetterTypeface(
            Typeface.createFromAsset(
                root.context.assets, "fonts/Roboto-Bold.ttf"
            )
        )
        titleTextView.text = title
        dateTextView.text = Util.fullFormattedMonth(Date(feedbackDate))
        ratingNotes.text = feedback
        // "text" shows the notes and "audio" shows the play button; any other feedbackType hides
        // both.
        ratingNotes.isVisible = feedbackType == "text"
        audioButton.apply {
            text = context.getString(R.string.play_audio)
            isVisible = feedbackType == "audio"
            setOnClickListener {

                // A new player is made only when none is held. Otherwise the click stops and
                // releases the current player, even one that is still preparing.
                if (!playing && mediaPlayer == null) {
                    audioPlayer(
                        context,
                        audioFile,
                        onAudioStop = {
                            this@bind.audioButton.setIconResource(R.drawable.ic_play)
                        },
                        onAudioPlaying = { player ->
                            mediaPlayer = player
                            audioDuration = player.duration.toLong()
                            startTimer { time ->
                                (context as Activity).runOnUiThread {
                                    this@bind.audioButton.text = time
                                }
                            }
                        }
                    )
                    this@bind.audioButton.setIconResource(R.drawable.ic_stop)
                } else {
                    stopAudio()
                    playing = false
                    this@bind.audioButton.setIconResource(R.drawable.ic_play)
                }
            }
        }
        userNameTextView.text = user
        viewHistory.apply {
            isVisible = hasHistory
            setOnClickListener { viewAction.invoke() }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_feedback_viewer
}
