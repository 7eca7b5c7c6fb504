/*
 * Holds one string field, on; @Keep keeps the class during code shrinking.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

@Keep
data class Createdby(val on: String)
