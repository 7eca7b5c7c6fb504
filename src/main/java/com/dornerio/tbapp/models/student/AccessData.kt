/*
 * Gson fills these two flags from the access and learningPassAvail keys, and absent keys leave
 * them false.
 */
package com.dornerio.tbapp.models.student

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccessData {
    @Expose
    @SerializedName("access")
    var isAccess: Boolean = false

    @Expose
    @SerializedName("learningPassAvail")
    var isLearningPassAvail: Boolean = false
}
