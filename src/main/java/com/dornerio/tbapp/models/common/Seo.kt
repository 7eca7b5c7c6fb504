package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

import com.example.modelapp.models.common.Meta

/**
 * Meta comes from another package; both fields are non-null.
 */
@Keep
data class Seo(
    val meta: Meta,
    val og: Og
)
