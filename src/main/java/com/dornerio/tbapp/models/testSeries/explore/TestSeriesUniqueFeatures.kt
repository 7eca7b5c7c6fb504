package com.dornerio.tbapp.models.testSeries.explore

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One unique feature of test series: heading and text (string resources), icon and card colour.
 */
data class TestSeriesUniqueFeatures(
    @StringRes val title: Int,
    @StringRes val desc: Int,
    @DrawableRes val img: Int,
    @ColorRes val color: Int
)
