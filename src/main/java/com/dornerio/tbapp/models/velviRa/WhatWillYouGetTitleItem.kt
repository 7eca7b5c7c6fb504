/*
 * Plain holder of one title string, empty by default.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class WhatWillYouGetTitleItem (
    val title: String = ""
)
