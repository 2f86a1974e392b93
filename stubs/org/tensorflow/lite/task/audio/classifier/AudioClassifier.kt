// Stand-in for TensorFlow Lite task-audio AudioClassifier (org.tensorflow.lite.task.audio.classifier).
// No model is loaded: the window is labelled from the samples themselves. An impulsive burst
// (short high peaks over a quiet floor) is "Clapping", a steady narrow tone of 1-4 kHz is
// "Whistling", a quiet window is "Silence", anything else "Speech" or "Noise"; each with a score.
package org.tensorflow.lite.task.audio.classifier

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import org.tensorflow.lite.support.audio.TensorAudio
import org.tensorflow.lite.support.label.Category
import org.tensorflow.lite.task.core.BaseOptions
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class AudioClassifier private constructor(private val options: AudioClassifierOptions) {

    class AudioClassifierOptions private constructor(
        val scoreThreshold: Float,
        val maxResults: Int,
        val baseOptions: BaseOptions?
    ) {
        /**
         * This builder takes only a threshold, a result count and base options, whereas the
         * library's builder also takes label allow and deny lists and a display-names locale.
         */
        class Builder internal constructor() {
            private var scoreThreshold = 0f
            private var maxResults = -1
            private var baseOptions: BaseOptions? = null

            fun setScoreThreshold(threshold: Float): Builder = apply { scoreThreshold = threshold }

            fun setMaxResults(maxResults: Int): Builder = apply { this.maxResults = maxResults }

            /**
             * The base options are kept but nothing reads them, whereas the library applies their
             * delegate and thread settings.
             */
            fun setBaseOptions(baseOptions: BaseOptions): Builder = apply { this.baseOptions = baseOptions }

            fun build(): AudioClassifierOptions =
                AudioClassifierOptions(scoreThreshold, maxResults, baseOptions)
        }

        companion object {
            @JvmStatic
            fun builder(): Builder = Builder()
        }
    }

    /**
     * The window is fixed at 15,600 samples here, whereas the library sizes the TensorAudio from
     * the model's input and audio format.
     */
    fun createInputTensorAudio(): TensorAudio = TensorAudio(WINDOW)

    @SuppressLint("MissingPermission")
    fun createAudioRecord(): AudioRecord {
        val minBytes = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        return AudioRecord(
            MediaRecorder.AudioSource.VOICE_RECOGNITION,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            max(minBytes, WINDOW * 2 * 2)
        )
    }

    /**
     * This always returns one Classifications over the five labels that score produces, whereas
     * the library returns the model's own labels, with one Classifications per output head.
     */
    fun classify(tensor: TensorAudio): List<Classifications> {
        val scores = score(tensor.samples())
        var categories = scores.entries
            .map { Category(it.key, it.value) }
            .filter { it.score >= options.scoreThreshold }
            .sortedByDescending { it.score }
        if (options.maxResults > 0) categories = categories.take(options.maxResults)
        return listOf(Classifications(categories))
    }

    /** Nothing to free: no model was loaded. */
    fun close() {}

    /** Scores in [0, 1] for each label, from frame energies, zero crossings and periodicity. */
    private fun score(x: FloatArray): Map<String, Float> {
        val frames = x.size / FRAME
        if (frames == 0) return mapOf("Silence" to 1f)
        val rms = FloatArray(frames)
        val zcr = FloatArray(frames)
        var peak = 0f
        var sum = 0.0
        for (f in 0 until frames) {
            var e = 0.0
            var crossings = 0
            val start = f * FRAME
            for (i in start until start + FRAME) {
                val s = x[i]
                e += s * s
                peak = max(peak, abs(s))
                if (i > start && (s >= 0f) != (x[i - 1] >= 0f)) crossings++
            }
            sum += e
            rms[f] = sqrt(e / FRAME).toFloat()
            zcr[f] = crossings.toFloat() / (FRAME - 1)
        }
        val total = sqrt(sum / (frames * FRAME)).toFloat()
        val silence = sigmoid((SILENCE_RMS - total) / (SILENCE_RMS / 4))

        // Impulses: few, short runs of frames far above the floor, broadband (many zero
        // crossings, unlike voiced speech), and a high crest factor (peak / rms).
        val floor = max(rms.sorted()[frames / 5], 1e-4f)
        val isLoud = BooleanArray(frames) { rms[it] > floor * 8 && rms[it] > SILENCE_RMS * 2 }
        val loud = isLoud.count { it }
        var run = 0
        var longestRun = 0
        for (f in 0 until frames) {
            run = if (isLoud[f]) run + 1 else 0
            longestRun = max(longestRun, run)
        }
        val crest = if (total > 0f) peak / total else 0f
        val loudShare = loud.toFloat() / frames
        val loudZcr = if (loud == 0) 0f else (0 until frames).filter { isLoud[it] }.map { zcr[it] }.average().toFloat()
        val clap = if (loud == 0 || longestRun > MAX_CLAP_FRAMES) 0f
        else sigmoid((crest - 5f) / 1.2f) * sigmoid((peak - 0.1f) / 0.04f) *
            sigmoid((0.3f - loudShare) / 0.05f) * sigmoid((loudZcr - 0.12f) / 0.03f)

        // A whistle: most loud frames hold one steady frequency of 1-4 kHz (the zero-crossing
        // rate stays near its median), and they repeat with a short period.
        val voiced = (0 until frames).filter { rms[it] > max(floor * 3, SILENCE_RMS) }
        var whistle = 0f
        var meanHz = 0f
        if (voiced.isNotEmpty()) {
            val hz = voiced.map { zcr[it] * SAMPLE_RATE / 2 }
            meanHz = hz.average().toFloat()
            val medianHz = hz.sorted()[hz.size / 2]
            val steady = voiced.filterIndexed { i, _ -> abs(hz[i] - medianHz) < medianHz * 0.1f }
            if (medianHz in 1000f..4000f && steady.size >= frames / 5) {
                val stableShare = steady.size.toFloat() / voiced.size
                val periodicity = steady.map { periodicity(x, it * FRAME) }.average().toFloat()
                whistle = sigmoid((stableShare - 0.6f) / 0.08f) * sigmoid((periodicity - 0.7f) / 0.06f) *
                    min(1f, 2.5f * steady.size / frames)
            }
        }

        val active = 1f - silence
        val rest = active * (1f - max(clap, whistle))
        // Speech: syllable-like swings of loudness at low zero-crossing rates; anything else is noise.
        val swing = if (total > 0f) sqrt(rms.map { (it - total) * (it - total) }.average()).toFloat() / total else 0f
        val speechLike = sigmoid((swing - 0.5f) / 0.15f) * if (meanHz in 80f..1000f) 1f else 0.3f
        return mapOf(
            "Clapping" to clap * active,
            "Whistling" to whistle * active,
            "Silence" to silence,
            "Speech" to rest * speechLike,
            "Noise" to rest * (1f - speechLike)
        )
    }

    /** The highest normalised autocorrelation of one frame over lags of 4-20 samples (a tone repeats). */
    private fun periodicity(x: FloatArray, start: Int): Float {
        var best = 0f
        for (lag in 4..20) {
            val end = min(start + FRAME, x.size) - lag
            var xy = 0.0
            var xx = 0.0
            var yy = 0.0
            for (i in start until end) {
                xy += x[i] * x[i + lag]
                xx += x[i] * x[i]
                yy += x[i + lag] * x[i + lag]
            }
            if (xx > 0.0 && yy > 0.0) best = max(best, (xy / sqrt(xx * yy)).toFloat())
        }
        return best
    }

    private fun sigmoid(v: Float): Float = (1.0 / (1.0 + exp(-v.toDouble()))).toFloat()

    companion object {
        private const val TAG = "AudioClassifier"
        private const val SAMPLE_RATE = 16000
        // 0.975 s, the window the service's model reads.
        private const val WINDOW = 15600
        // 20 ms frames.
        private const val FRAME = 320
        private const val SILENCE_RMS = 0.01f
        // A clap's burst lasts well under 100 ms.
        private const val MAX_CLAP_FRAMES = 4

        // Any path succeeds here and the file is never read, whereas the library's
        // createFromFileAndOptions loads the model and throws IOException when it cannot.
        @JvmStatic
        fun createFromFileAndOptions(
            context: Context,
            modelPath: String,
            options: AudioClassifierOptions
        ): AudioClassifier {
            Log.i(TAG, "Stand-in classifier for $modelPath: no model loaded, labels come from the signal")
            return AudioClassifier(options)
        }
    }
}
