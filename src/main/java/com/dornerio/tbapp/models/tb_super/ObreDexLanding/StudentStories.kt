package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The c_2 annotation names the serialized key for each field; promoVideo is read from
 * "introVideo", not "promoVideo", and is the only nullable field.
 */
@Keep
data class StudentStories(
    @c_2("name")
    var name: String = "",
    @c_2("image")
    var image: String = "",
    @c_2("examName")
    var examName: String = "",
    @c_2("rank")
    var rank: String = "",
    @c_2("description")
    var description: String = "",
    @c_2("introVideo")
    var promoVideo: String? = null,
)
