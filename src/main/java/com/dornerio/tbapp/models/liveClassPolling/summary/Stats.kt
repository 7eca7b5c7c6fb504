/*
 * Holds one map from string keys to integer values, and the map itself can be replaced.
 */
package com.dornerio.tbapp.models.liveClassPolling.summary

import androidx.annotation.Keep
import java.util.HashMap

@Keep
data class Stats(
    var data : HashMap<String, Int>
)
