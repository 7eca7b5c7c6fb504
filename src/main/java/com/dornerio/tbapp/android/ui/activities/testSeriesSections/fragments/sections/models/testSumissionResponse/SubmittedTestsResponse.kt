/*
 * Gson model for a response about test submissions: server time, message and success flag wrap a
 * TestSubmissions payload.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.testSumissionResponse

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.google.gson.annotations.SerializedName

@Keep
data class SubmittedTestsResponse (
    @SerializedName("curTime"   ) val curTime  : String,
    @SerializedName("data"      ) val testSubmissions     : TestSubmissions,
    @SerializedName("message"   ) val message  : String,
    @SerializedName("success"   ) val success  : Boolean,
    var submittedTestsHashMap : HashMap<String, SubmittedTest>?,
    var registeredTestHashMap : HashMap<String, Boolean>?,
    var resumableTestHashMap: HashMap<String, Boolean>?

)
