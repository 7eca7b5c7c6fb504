package app.analytics

/**
 * Banner visibility and message.
 */
class BannerState {
  /**
   * Starts visible with an empty message.
   */
  var message: String = ""
  var visible: Boolean = true
}
