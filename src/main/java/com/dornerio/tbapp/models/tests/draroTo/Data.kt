package com.dornerio.tbapp.models.tests.draroTo

import com.google.gson.annotations.SerializedName as c_2

/**
 * showReportCardBanner is read from the "reportCardBannerForWhatsApp" key and defaults to false
 * when absent.
 */
data class Data(

    val draroTo: DraroTo,
    @c_2("reportCardBannerForWhatsApp")
    var showReportCardBanner: Boolean = false

)
