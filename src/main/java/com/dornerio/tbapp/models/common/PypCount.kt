/*
 * Three Int counts in a plain class kept by @Keep, compared by reference.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

@Keep
class PypCount(
    val count: Int,
    val pdfCount: Int,
    val testsCount: Int
)
