// Stand-in for TensorFlow Lite support TensorAudio (org.tensorflow.lite.support.audio): a ring
// buffer of the latest mono samples, filled from an AudioRecord (16-bit PCM).
package org.tensorflow.lite.support.audio

import android.media.AudioRecord

class TensorAudio(private val bufferSize: Int) {

    private val buffer = FloatArray(bufferSize)
    private var readBuffer = ShortArray(bufferSize)

    /** Reads the samples the record has ready (without waiting) into the buffer; returns how many. */
    fun load(record: AudioRecord): Int {
        if (readBuffer.size < bufferSize) readBuffer = ShortArray(bufferSize)
        // This takes only 16-bit PCM and makes no format check, whereas TensorFlow Lite's
        // TensorAudio also reads float PCM and rejects a record of another format.
        val read = record.read(readBuffer, 0, bufferSize, AudioRecord.READ_NON_BLOCKING)
        if (read < 0) throw IllegalStateException("AudioRecord.read failed: $read")
        if (read > 0) {
            val samples = FloatArray(read) { readBuffer[it] / 32768f }
            load(samples)
        }
        return read
    }

    /** Appends samples in [-1, 1], keeping the newest bufferSize of them. */
    fun load(samples: FloatArray) {
        val n = samples.size
        if (n >= bufferSize) {
            System.arraycopy(samples, n - bufferSize, buffer, 0, bufferSize)
        } else {
            System.arraycopy(buffer, n, buffer, 0, bufferSize - n)
            System.arraycopy(samples, 0, buffer, bufferSize - n, n)
        }
    }

    /** A copy of the current window, oldest sample first. */
    fun samples(): FloatArray = buffer.copyOf()
}
