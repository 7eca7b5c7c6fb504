/*
 * Pairs an exam id with its title, kept under shrinking by @Keep.
 */
package com.dornerio.tbapp.models.exam.belsanix

import androidx.annotation.Keep

@Keep
data class SpecificExam(
    val id: String,
    val title: String
)
