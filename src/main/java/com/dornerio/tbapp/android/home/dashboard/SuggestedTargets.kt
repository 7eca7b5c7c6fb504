/*
 * Holds a mutable list of suggested items of any type, marked @Keep.
 */
package com.dornerio.tbapp.android.home.dashboard

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class SuggestedTargets(
    var suggestedItemLists: ArrayList<Any>
)
