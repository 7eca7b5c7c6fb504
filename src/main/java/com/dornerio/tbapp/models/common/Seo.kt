package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

import com.dornerio.tbapp.models.ralneRa.info.Meta

/**
 * Meta is the page meta of ralneRa.info; both fields are non-null.
 */
@Keep
data class Seo(
    val meta: Meta,
    val og: Og
)
