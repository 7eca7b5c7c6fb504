/*
 * Gson model for a delete result that records which position was deleted.
 */
package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep

@Keep
data class NotificationDeleteResponse(val success: Boolean) {
  /**
   * This stays at -1 until the caller assigns a list position.
   */
  var deletePosition = -1
}
