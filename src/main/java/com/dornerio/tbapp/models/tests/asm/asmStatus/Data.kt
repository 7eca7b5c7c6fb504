/*
 * Holds the nullable isAsm flag Gson reads from JSON.
 */
package com.dornerio.tbapp.models.tests.asm.asmStatus

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(

   @SerializedName("isAsm")
   var isAsm: Boolean?
)
