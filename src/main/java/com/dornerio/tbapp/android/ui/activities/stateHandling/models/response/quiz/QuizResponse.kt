package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * curTime stays a raw String here; nothing in this class parses it into a time.
 */
@Keep
data class QuizResponse (
    @c_2("curTime")val curTime : String,
    @c_2("data")val data : QuizResponseData,
    @c_2("message")val message : String,
    @c_2("success")val success : Boolean
)
