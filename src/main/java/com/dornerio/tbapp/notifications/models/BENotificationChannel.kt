/*
 * Describes a notification channel whose defaults form an important-updates channel; @Keep
 * protects it from code shrinking.
 */
package com.dornerio.tbapp.notifications.models

import androidx.annotation.Keep

@Keep
data class BENotificationChannel(
    val cname: String? = "Important Updates",
    var cid: Int? = 251,
    val cdescription: String? = "Get Important Updates from TestBook",
    val cpriority: Int? = 4,
    var idUpdate: Boolean = false
)
