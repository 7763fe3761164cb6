/*
 * Records voice audio to a file in the app's files directory, plays it back, and publishes
 * progress through a StateFlow of RecordingState. startRecording sets up a MediaRecorder and a
 * one-second Timer that counts up. stopRecording releases the recorder and switches the mode to
 * PLAYING. playAudio prepares a MediaPlayer whose prepared callback starts playback and a
 * countdown from the clip length. Recorder, player and timer are shared mutable fields, and
 * onCleared releases whichever still exist.
 */
package com.eldavel.audio

import javax.inject.Inject
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build

import androidx.lifecycle.ViewModel

import java.io.File
import java.time.Duration
import java.util.Timer
import java.util.TimerTask

import kotlin.time.toKotlinDuration

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

class RecordViewModel @Inject constructor() : ViewModel() {
    companion object

    private val _uiState = MutableStateFlow(RecordingState())
    val uiState: StateFlow<RecordingState> = _uiState.asStateFlow()
    /**
     * Replaced on each startTimer call; because it is lateinit, every use is guarded by
     * isInitialized.
     */
    private lateinit var timer: Timer
    /**
     * Clock value behind timerUnit; the Timer's own thread changes it once per tick.
     */
    private var duration = Duration.ZERO
    /**
     * Limit in whole minutes checked by updateTimeUnit; at 1, a run ends when the clock reaches
     * 01:00.
     */
    private val maxRecordingTime = 1

    private fun startTimer() {
        // In playback mode the countdown is seeded with the clip length. For example, a 5000 ms
        // clip added to a zero duration starts at 5 s, and each tick then subtracts one second.
        if (_uiState.value.mediaUiMode == MediaUiMode.PLAYING) {
            duration = duration.plusMillis(audioDuration)
        }

        // Counts up while recording and down while playing back
        if (::timer.isInitialized) timer.cancel()
        // The task first runs 1000 ms after scheduling and then every 1000 ms.
        timer = Timer().also { newTimer ->
            newTimer.scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        duration = if (_uiState.value.mediaUiMode == MediaUiMode.RECORDING) {
                            duration.plusSeconds(1)
                        } else duration.minusSeconds(1)
                        updateTimeUnit()
                    }
                },
                1000,
                1000
            )
        }
    }

    private fun stopTimer() {
        if (::timer.isInitialized) {
            timer.cancel()
            duration = Duration.ZERO
        }
    }

    private fun updateTimeUnit() {
        val totalDuration = duration.toKotlinDuration()

        // Reaching maxRecordingTime minutes stops the recording if one is active, or else only the
        // timer, and returns before timerUnit is written.
        totalDuration.toComponents { _, minutes, seconds, _ ->
            if (minutes == maxRecordingTime) {
                if (_uiState.value.isRecording) stopRecording() else stopTimer()
                return
            }

            // For example, 0 minutes and 7 seconds are padded to "00:07".
            val formattedTime = "${minutes.pad()}:${seconds.pad()}"

            _uiState.update {
                it.copy(timerUnit = formattedTime)
            }
        }
    }

    private fun Int.pad(): String = toString().padStart(2, '0')

    /**
     * Deletes the file at the current filePath, then returns the state to recording mode with an
     * empty path, blank timer text and validated false.
     */
    fun deleteRecordedAudio() {
        _uiState.update {
            val file = File(it.filePath)
            file.delete()
            it.copy(
                mediaUiMode = MediaUiMode.RECORDING,
                isRecorded = false,
                isPlaying = false,
                filePath = "",
                timerUnit = "",
                validated = false
            )
        }
    }

    /**
     * Immutable UI snapshot; validated becomes true when a recording finishes and follows comment
     * emptiness in updateUserComments.
     */
    data class RecordingState(
        val mediaUiMode: MediaUiMode = MediaUiMode.RECORDING,
        val isRecording: Boolean = false,
        val isRecorded: Boolean = false,
        val isPlaying: Boolean = false,
        val filePath: String = "",
        val userComments: String = "",
        val timerUnit: String = "00:00",
        val audioDuration: Long = 0L,
        val validated:Boolean = false
    )

    private var mediaRecorder: MediaRecorder? = null

    /**
     * Clip length in milliseconds, read from the prepared player and used by startTimer to seed
     * the countdown.
     */
    private var audioDuration:Long = 0
    private var mediaPlayer:MediaPlayer? = null

    fun playAudio() {
        // Create MediaPlayer for playback of the recorded file
        val player = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            setDataSource(_uiState.value.filePath)
            // On completion the timer stops and isPlaying takes the player's own flag. The player
            // is then released and the field cleared, so the next playAudio builds a new one.
            setOnCompletionListener { mp ->
                stopTimer()
                _uiState.update {
                    it.copy(
                        isPlaying = mp.isPlaying
                    )
                }
                mp.release()
                mediaPlayer = null
            }
            // Playback and the countdown start only here, once the duration is known.
            setOnPreparedListener { mp ->
                audioDuration = mp.duration.toLong()
                mp.start()
                startTimer()

                _uiState.update {
                    it.copy(
                        isPlaying = true
                    )
                }
            }
        }
        // The field is set before prepare so that stopAudio and onCleared can reach this player.
        mediaPlayer = player
        player.prepare()

    }

    fun startRecording(context: Context) {
        val outputDir = context.filesDir
        val outputFile = File(outputDir, "temp_review_audio.mp3")
        val filePath = outputFile.absolutePath

        // MediaRecorder(Context) is used from API 31; older versions use the no-argument
        // constructor.
        mediaRecorder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
        mediaRecorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.DEFAULT)

            // API 29 and later record AAC in MPEG-4 at 44.1 kHz and 96 kbps; older versions record
            // AMR-NB in 3GP at 8 kHz and 12.2 kbps. The output file name keeps its .mp3 extension
            // either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(96000)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            } else {
                setAudioSamplingRate(8000)
                setAudioEncodingBitRate(12200)
                setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            }
            setOutputFile(filePath)

            // If prepare or start throws, isRecording stays false, the timer stops, and the
            // recorder is released and dropped.
            try {
                prepare()
                start()
                _uiState.update { it.copy(isRecording = true, filePath = filePath) }
                startTimer()
            } catch (e: Exception) {
                Timber.d("Masuk sini : ${e.message}")
                _uiState.update { it.copy(isRecording = false) }
                stopTimer()
                release()
                mediaRecorder = null
            }
        }
    }


    fun stopAudio() {
        // Acts only while a playback is marked as running.
        if (_uiState.value.isPlaying) {
            mediaPlayer?.apply {
                stop()
            }
            stopTimer()
            _uiState.update { it.copy(isPlaying = false) }
            mediaPlayer?.release()
        }
    }

    /**
     * Touches the recorder only while isRecording, but clears the field in every case. On success
     * the mode becomes PLAYING and validated becomes true, so the recording counts as complete.
     */
    fun stopRecording() {
        mediaRecorder?.apply {
            if (_uiState.value.isRecording) {
                stop()
                reset()
                release()
                stopTimer()
                _uiState.update {
                    it.copy(
                        mediaUiMode = MediaUiMode.PLAYING,
                        isRecording = false,
                        isRecorded = true,
                        validated = true
                    )
                }
            }
        }
        mediaRecorder = null
    }

    /**
     * validated follows only the comment text, so clearing the text sets it false even when a
     * recording exists.
     */
    fun updateUserComments(comment: String) {
        _uiState.update {
            it.copy(
                userComments = comment,
                validated = comment.isNotEmpty()
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (::timer.isInitialized) timer.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
        mediaRecorder?.release()
        mediaRecorder = null
    }

    enum class MediaUiMode {
        RECORDING,
        PLAYING
    }
}
