/*
 * Holds lesson details with no Gson annotations; id, instructorId and promoEntityLessonId default
 * to empty strings when not passed.
 */
package com.dornerio.tbapp.models.tb_super.faculty.individualEducator

data class LessonModel(
    val lessonName: String,
    val subject: String?,
    val instructorPic: String,
    val instructorName: String,
    val moduleId: String?,
    val id: String = "",
    val instructorId: String = "",
    val promoEntityLessonId:String = ""
)
