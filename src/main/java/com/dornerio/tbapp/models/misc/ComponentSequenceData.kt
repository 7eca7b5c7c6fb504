package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both lists are nullable, so an absent sequence or menu arrives as null.
 */
@Keep
data class ComponentSequenceData(
    @c_2("sequence" ) val parentComponents     : List<ParentUIComponent>?,
    @c_2("menu" ) val v2Menu     : ArrayList<String>?
)
