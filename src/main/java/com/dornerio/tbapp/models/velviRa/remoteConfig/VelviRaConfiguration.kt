/*
 * Holds mutable settings whose defaults let an instance be built with no arguments.
 */
package com.dornerio.tbapp.models.velviRa.remoteConfig

import androidx.annotation.Keep

@Keep
data class VelviRaConfiguration(
    var isConfigMivoRaSpecific: Boolean = true,
    var showWhatsappFab: Boolean = false,
    var showWhatsappButton: Boolean = false,
    var skillWhatsappContactNumber: String = "",
    var otherWhatsappContactNumber: String = "",
    var skillTextMessage: String = "",
    var otherTextMessage: String = "",
)
