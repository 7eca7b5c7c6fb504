/*
 * Grid header data; badge count and background colour default to 0.
 */
package com.dornerio.tbapp.models.exam.examScreen

import android.view.View

data class GridHeaderModel(
    val imgRes: Int,
    val title: String,
    val badgeCount: Int = 0,
    val backgroundColor: Int = 0,
    val listener: View.OnClickListener
)
