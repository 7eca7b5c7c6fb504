package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.getLessons

import android.os.Parcelable
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem.MasterclassLessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassOnDashboard.MasterclassDashboardGroupItem
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Both lists default to null rather than empty, so callers must treat null and an empty list
 * alike. Parcelize generates the Parcelable code, and each SerializedName name gives the JSON key for its
 * field.
 */
@Parcelize
data class MasterclassLessonsListData(

    @SerializedName("lessons")
    val lessonList: List<MasterclassLessonItem>? = null,

    @SerializedName("groupingTags")
    val groupingTags: List<MasterclassDashboardGroupItem>? = null

) : Parcelable
