/*
 * Plain class, not a data class, holding a single mobile number string.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
class RequestACallAlreadyRegisterd(
  val mobileNo:String
)
