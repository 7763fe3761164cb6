/*
 * Epoxy model that renders one Rate as a styled card and, for audio ratings, plays its audio file
 * with an mm:ss countdown on the button. A click goes to audioPlayer, whose prepared callback
 * stores the player and its length and then calls startTimer; background ticks post the text to
 * the UI thread. stopAudio, stopTimer and the completion listener undo this state, and unbind
 * calls stopAudio.
 */
package com.eldavel.epoxy.model

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.View

import androidx.core.text.HtmlCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelRatingViewerBinding
import com.eldavel.entity.Rate
import com.eldavel.util.Util

import java.time.Duration
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlin.time.toKotlinDuration

@EpoxyModelClass(layout = R.layout.model_rating_viewer)
abstract class RatingViewerView: ViewBindingEpoxyModelWithHolder<ModelRatingViewerBinding>()
{
    // Epoxy model that shows the rating icon with situation description
    @EpoxyAttribute var rating: Rate? = null
    @EpoxyAttribute var title: CharSequence? = null
    @EpoxyAttribute var buttonAction: () -> Unit = {}
    private var timer: Timer? = null
    /**
     * Time left in the countdown; it is ZERO when no timer runs, so startTimer can add the new
     * length to it.
     */
    private var duration: Duration = Duration.ZERO
    internal var audioDuration: Long = 0
    internal var mediaPlayer: MediaPlayer? = null
    /**
     * True from onPrepared until completion or a stop click; stopAudio reads it to choose between
     * stopping and only releasing.
     */
    private var playing = false


    override fun ModelRatingViewerBinding.bind()
    {
        val context = root.context

        rating?.let {
            dateTextView.text = Util.fullFormattedMonth(Date(it.reviewDate))
            // Any status other than "good", null included, gets the thumbs-down icon and the bad
            // background.
            ratingImageView.setImageResource(if(it.status == "good") R.drawable.ic_thumbs_up else R.drawable.ic_thumbs_down)

            val bgImage= if (it.status == "good") R.drawable.rating_good_bg else  R.drawable.rating_bad_bg
            ratingViewContainer.setBackgroundResource(bgImage)

            amaranButton.apply {
                setOnClickListener {
                    buttonAction()
                }
                // The action button shows only for status exactly "bad", so a null or unknown
                // status gets the bad styling without it.
                visibility = if(it.status != null && it.status == "bad") View.VISIBLE else View.GONE
            }
            val description = if (it.status == "good") {
                "\"${it.notes}\""
            } else {
                // For non-good ratings action_needed_format is filled with the checklist size,
                // e.g. 3 for three items.
                String.format(context.getString(R.string.action_needed_format), it.checklist.size)
            }

            ratingNotes.apply {
                text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
                visibility = if(it.formatType == "text") View.VISIBLE else View.GONE
            }
            userNameTextView.text = it.user
            titleTextView.text = title
            audioButton.visibility = if(it.formatType == "audio") View.VISIBLE else View.GONE
            audioButton.setOnClickListener { _ ->
                if (!playing) {
                    audioPlayer(context, it.audioFile, onAudioStop = {
                        audioButton.setIconResource(R.drawable.ic_play)
                    }) { mediaPlayer ->
                        // start timer and update duration
                        this@RatingViewerView.mediaPlayer = mediaPlayer
                        this@RatingViewerView.audioDuration = mediaPlayer.duration.toLong()

                        startTimer { time ->
                            (context as Activity).runOnUiThread {
                                this@bind.audioButton.text = time
                            }
                        }
                    }
                    audioButton.setIconResource(R.drawable.ic_pause)
                } else {
                    // stopAudio stops the player while playing is true and releases it in any case.
                    stopAudio()
                    // Cleared only after stopAudio, which needs the old value to decide whether to
                    // stop the player.
                    playing = false
                    audioButton.setIconResource(R.drawable.ic_play)
                }
            }
        }
    }

    override fun unbind(holder: ViewBindingHolder) {
        super.unbind(holder)
        stopAudio()
        playing = false
    }

    override fun getDefaultLayout(): Int = R.layout.model_rating_viewer

    private fun audioPlayer(context: Context, audioFile: String?, onAudioStop: () -> Unit, onAudioPlaying: (mp: MediaPlayer) -> Unit) {
        stopAudio()
        val mp = MediaPlayer().apply {
            setAudioAttributes(
                    android.media.AudioAttributes.Builder()
                            .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .build()
            )
            setDataSource(context, Uri.parse(audioFile))
            setOnPreparedListener { mp-> // Play the player...
                mp.start()
                onAudioPlaying(mp)
                playing = true
            }
            setOnCompletionListener { mp ->
                mp.reset()
                mp.release()
                // Clearing playing and the reference stops stopAudio from stopping or releasing
                // this already released player a second time.
                playing = false
                this@RatingViewerView.mediaPlayer = null
                onAudioStop()
                stopTimer()
            }

            // Stored before prepareAsync so stopAudio can release a player that is still
            // preparing.
            this@RatingViewerView.mediaPlayer = this
            prepareAsync()
        }
    }

    @Synchronized
    internal fun startTimer(onTimerChange: (time: String) -> Unit) {

        // Adds instead of assigning, so the countdown starts at the audio length only when
        // stopTimer has left duration at ZERO.
        duration = duration.plusMillis(audioDuration)

        // count down one second per tick
        timer = Timer().apply {
            val current = this
            scheduleAtFixedRate(object :TimerTask(){
                override fun run() {
                    synchronized(this@RatingViewerView) {
                        // Cancelling a Timer does not stop a task already running, so, under the
                        // same lock, a tick from a replaced or cancelled timer returns without
                        // touching duration.
                        if (timer !== current) return
                        // With 65000 ms set, the first tick one second later leaves 64 s and shows
                        // 01:04.
                        duration = duration.minus(Duration.ofSeconds(1))
                        updateTimeUnit(onTimerChange)
                    }
                }
            }, 1000, 1000)
        }
    }

    private fun stopAudio() {
        mediaPlayer?.apply {
             // A started player is stopped, its timer cancelled, then reset and released; one
             // still preparing is only released.
             if (playing) {
                stop()
                stopTimer()
                reset()
                release()
            } else {
                release()
            }
        }

        mediaPlayer = null
    }

    /**
     * Locks the model instance, the same monitor startTimer and each tick use, so timer and
     * duration change together.
     */
    @Synchronized
    private fun stopTimer() {
        timer?.apply {
            cancel()
            timer = null
            duration = Duration.ZERO
        }
    }

    private fun updateTimeUnit(onTimerChange: (time: String) -> Unit) {

        val timeParts = duration.toKotlinDuration().toComponents { hours, minutes, seconds, _ -> Triple(hours, minutes, seconds) }

        // For 125 s the components are 0 h, 2 min and 5 s, giving 02:05.
        val text= "${pad(timeParts.second)}:${pad(timeParts.third)}"
        onTimerChange(text)
    }

    private fun pad(time: Int): String {
        return time.toString().padStart(2,'0')
    }
}
