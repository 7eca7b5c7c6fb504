/*
 * Holds a reassignable course name with a flag that is false unless given.
 */
package com.dornerio.tbapp.models.postPaymentSelectScreen

import androidx.annotation.Keep

@Keep
class PostPaymentSelectTitle (
    var courseName: String,
    var isSkillCourse: Boolean = false)
