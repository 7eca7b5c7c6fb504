/*
 * Mutable search settings: a tab number starting at 0, plus goal id and title.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

@Keep
class SuperSearchActivityParams {
    var tabNo: Int = 0
    var goalId: String = " "
    var goalTitle: String = ""
}
