package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Keep stops shrinking from renaming these fields, which would break mapping by the SerializedName names.
 * showPopup is non-null, so a missing key yields false.
 */
@Keep
data class Data(
        @SerializedName("feedbackForms")
        var feedbackForms: ArrayList<FeedbackForm>?,
        @SerializedName("showPopup")
        var showPopup: Boolean
)
