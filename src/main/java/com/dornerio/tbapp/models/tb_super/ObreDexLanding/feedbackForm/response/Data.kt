package com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

/**
 * Keep stops shrinking from renaming these fields, which would break mapping by the c_2 names.
 * showPopup is non-null, so a missing key yields false.
 */
@Keep
data class Data(
        @c_2("feedbackForms")
        var feedbackForms: ArrayList<FeedbackForm>?,
        @c_2("showPopup")
        var showPopup: Boolean
)
