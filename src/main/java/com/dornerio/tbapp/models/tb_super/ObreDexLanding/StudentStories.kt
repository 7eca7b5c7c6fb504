package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotation names the serialized key for each field; promoVideo is read from
 * "introVideo", not "promoVideo", and is the only nullable field.
 */
@Keep
data class StudentStories(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("examName")
    var examName: String = "",
    @SerializedName("rank")
    var rank: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("introVideo")
    var promoVideo: String? = null,
)
