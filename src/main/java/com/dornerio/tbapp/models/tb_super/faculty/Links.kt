package com.dornerio.tbapp.models.tb_super.faculty

import androidx.annotation.Keep

/**
 * An educator's social media pages; any of them may be missing.
 */
@Keep
data class Links(
    val youtube: String? = null,
    val instagram: String? = null,
    val linkedin: String? = null,
    val telegram: String? = null
)
