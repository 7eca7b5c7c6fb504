package ui

/**
 * A one-off callback that carries the key and the data it was made for: a save or bookmark request
 * hands it on and onResult gets the outcome; a field hands it the focus changes.
 */
abstract class ReportUiHelper<T, D>(val key: String?, val data: D) {
    abstract fun onResult(result: T?)
}
