/*
 * Holds one screen name, which defaults to an empty string.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

@Keep
class SearchActivityParams {
    var screenName = ""
}
