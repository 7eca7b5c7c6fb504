/*
 * Display data for a masterclass video lesson series. Every field has a default, so it can be
 * built with no arguments. Only isNotJoined is a var, so the joined state can change while the
 * other fields stay fixed.
 */
package masterclass.lesson.model

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesActivityTagProperties

data class MasterclassVideoLessonSeriesDetailModel(
    val seriesName: String = "",
    val seriesID: String = "",
    var isNotJoined: Boolean = true,
    val labelTag: MasterclassUISeriesActivityTagProperties? = null,
    val lessonTitle: String = "",
    val keyPoints: List<String> = listOf(),
    val startTime: String = "",
    val endTime: String = "",
    val scheduleDays: List<String> = listOf(),
    val instructorImage: String = "",
    val instructorName: String = "",
    val instructorExp: String = ""
)
