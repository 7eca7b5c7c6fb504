/*
 * Wraps DraroTo with a banner flag read from the JSON key reportCardBannerForWhatsApp.
 */
package com.dornerio.tbapp.models.tests.draroTo

import com.google.gson.annotations.SerializedName

data class Data(

    val draroTo: DraroTo,
    @SerializedName("reportCardBannerForWhatsApp")
    var showReportCardBanner: Boolean = false

)
