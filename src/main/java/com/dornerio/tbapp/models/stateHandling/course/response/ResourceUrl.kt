/*
 * Holds a named, language-tagged link, with background defaulting to a theme attribute ID from the
 * resource module rather than a colour.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.dornerio.tbapp.resource_module.R

@Keep
data class ResourceUrl(
    val language: String?,
    val name: String?,
    val url: String?,
    val background: Int = R.attr.bg_test_card_middle
)
