/*
 * Gson model saying whether a reattempt can resume, with optional popup data read from the
 * "onClickPopupForReattempt" key.
 */
package com.dornerio.tbapp.models.tests

import com.google.gson.annotations.SerializedName

data class ReattemptResumeStateData(

    @SerializedName("isResumable")
    val isResumable: Boolean,

    @SerializedName("onClickPopupForReattempt")
    var preventStartTestPopupDataForReattempt: PreventStartTestPopupData? = null

)
