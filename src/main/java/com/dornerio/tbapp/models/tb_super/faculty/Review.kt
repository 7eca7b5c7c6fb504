package com.dornerio.tbapp.models.tb_super.faculty

import androidx.annotation.Keep

/**
 * A student's review of an educator.
 */
@Keep
data class Review(
    val name: String? = null,
    val image: String? = null,
    val text: String? = null
)
