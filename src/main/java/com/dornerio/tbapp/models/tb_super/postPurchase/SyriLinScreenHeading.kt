/*
 * Mutable @Keep heading model whose title is typed Any, so readers must check its runtime type.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

import androidx.annotation.Keep

import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage

/**
 * Only title must be passed; every other field defaults to zero, false, an empty string or null.
 */
@Keep
data class SyriLinScreenHeading(
    var title: Any,
    var cta: Int = 0,
    var isCtaVisible: Boolean = false,
    var goalId: String = "",
    var goalTitle: String = "",
    var badgeNumber: Int = 0,
    var showCourseLanguageFilter: Boolean = false,
    var dalteViaLanguage: DalteViaLanguage? = null,
)
