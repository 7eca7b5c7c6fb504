/*
 * Holds one mutable deeplink string, which stays empty until a caller sets it.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

@Keep
class NorveRaDeeplinkParams {
    var deeplink: String = ""
}
