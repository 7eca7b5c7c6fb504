/*
 * Pairs a slug with a page type, kept intact through code shrinking.
 */
package com.dornerio.tbapp.models.common.appLinks

import androidx.annotation.Keep

@Keep
data class GetIDsFromSlugBody(
    var slug: String,
    var pageType: String
)
