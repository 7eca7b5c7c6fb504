/*
 * Carries everything RemoveDialog needs as one Parcelable for its arguments; the two Boolean flags
 * decide which other fields get read.
 */
package com.dornerio.tbapp.android.ui.common.dialog.removeTarget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveDialogParams(
    val targetId: String,
    val exam: String,
    val categoryName: String,
    val module: String,
    val screen: String,
    val isRemoveTarget: Boolean,
    val isRemoveScreenshot: Boolean,
    val screenshotPosition: Int,
    val offlineImagePath: String
) : Parcelable
