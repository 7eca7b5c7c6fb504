package com.dornerio.tbapp.android.selvoLia.unenrollCourses.data.models

import androidx.annotation.Keep
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.ClassFeature
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.Faq
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.PreRequisites
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.SubjectWiseSyllabus
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.WhyTakeThisCourse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops shrinking from renaming these fields, which the c_2 names map to JSON keys.
 */
@Keep
data class ClassInfo(
    @c_2("classFeature")
    val classFeature: ClassFeature?,
    @c_2("faqs")
    val faqs: List<List<Faq>>?,
    @c_2("preRequisites")
    val preRequisites: PreRequisites?,
    @c_2("subjectWiseSyllabus")
    val subjectWiseSyllabus: SubjectWiseSyllabus?,
    @c_2("testimonials")
    val testimonials: List<Any>?,
    @c_2("whyTakeThisCourse")
    val whyTakeThisCourse: WhyTakeThisCourse?
)
