/*
 * Holds a link, its text and a background theme attribute, which defaults to
 * R.attr.bg_test_card_middle.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.dornerio.tbapp.models.R

@Keep
data class ExternalResource(
    val link: String? = "",
    val linkText: String? = "",
    val background: Int = R.attr.bg_test_card_middle
)
