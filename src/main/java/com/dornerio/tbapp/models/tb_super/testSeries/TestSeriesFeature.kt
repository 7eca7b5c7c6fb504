/*
 * One feature of a test series, with title, subtitle, icon URL and clientToShow.
 */
package com.dornerio.tbapp.models.tb_super.testSeries

data class TestSeriesFeature constructor(
        val title: String,
        val subtitle: String,
        val iconUrl: String,
        val clientToShow: String
)
