/*
 * Carries one date string as a bundle; @Keep protects it from shrinking.
 */
package com.dornerio.tbapp.models.bundles

import androidx.annotation.Keep

@Keep
data class CABundle(var date: String)
