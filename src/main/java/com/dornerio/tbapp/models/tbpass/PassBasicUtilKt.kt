/*
 * Extension telling whether a nullable date is now or later; null counts as not valid.
 */
@file:JvmName("PassBasicUtilKt")

package com.dornerio.tbapp.models.tbpass

import java.util.Date

fun Date?.isUnderValidity(): Boolean {
    return this?.let {
        Date().time <= this.time
    } ?: run {
        false
    }
}
