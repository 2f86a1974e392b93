// Stand-in for TensorFlow Lite task-audio Classifications (org.tensorflow.lite.task.audio.classifier):
// the categories of one classification head.
package org.tensorflow.lite.task.audio.classifier

import org.tensorflow.lite.support.label.Category

/**
 * Holds no head index or head name, unlike the TensorFlow Lite class.
 */
class Classifications(val categories: List<Category>)
