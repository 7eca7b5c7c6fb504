package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons

import android.os.Parcelable
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem.MasterclassLessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassDashboardGroupItem
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both lists default to null rather than empty, so callers must treat null and an empty list
 * alike. Parcelize generates the Parcelable code, and each c_2 name gives the JSON key for its
 * field.
 */
@Parcelize
data class MasterclassLessonsListData(

    @c_2("lessons")
    val lessonList: List<MasterclassLessonItem>? = null,

    @c_2("groupingTags")
    val groupingTags: List<MasterclassDashboardGroupItem>? = null

) : Parcelable
