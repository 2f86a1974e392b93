// Stand-in for TensorFlow Lite support Category (org.tensorflow.lite.support.label): a label and
// its score.
package org.tensorflow.lite.support.label

class Category(val label: String, val score: Float)
