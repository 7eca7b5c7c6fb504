/*
 * Bundles the course, module and section ids and names, timing strings, flags and next activity id
 * into one Parcelable, so they can be passed between Android components as a single value.
 */
package com.dornerio.tbapp.models.tests

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code for every constructor property; because nextActivityId
 * comes after two defaulted parameters, callers that rely on those defaults must pass it by name.
 */
@Parcelize
@Keep
data class NextactivityStartParams(var courseId : String,
                              var courseName : String,
                              var moduleId : String,
                              var sectionId : String,
                              var sectionName : String,
                              var isForBottomSheet : Boolean,
                              var type : String,
                              var currentTime : String,
                              var availableFrom : String,
                              var moduleName : String,
                              var isForModuleStateFragment : Boolean = false,
                              var instanceFrom : String = "",
                              var nextActivityId : String) : Parcelable
