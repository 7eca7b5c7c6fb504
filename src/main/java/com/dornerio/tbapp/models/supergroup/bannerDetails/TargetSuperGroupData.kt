package com.dornerio.tbapp.models.supergroup.bannerDetails

import com.dornerio.tbapp.models.course.CourseCertificate
import com.dornerio.tbapp.models.course.Faq
import com.dornerio.tbapp.models.course.Testimonial
import com.google.gson.annotations.SerializedName as c_2

/**
 * faq is nested, one inner list per group. testimonials has no key annotation and defaults to an
 * empty list, while the other optional fields default to null.
 */
data class TargetSuperGroupData(
    @c_2("_id")
    val id: String,
    @c_2("targetSuperGroup")
    val targetSuperGroup: List<TargetSuperGroup>,
    @c_2("type")
    val type: String,
    @c_2("faqs")
    val faq: List<List<Faq>>,
    @c_2("recruitersImage")
    val image:String?,
    val testimonials: List<Testimonial>? = listOf(),
    @c_2("instructors")
    val instructors: List<InstructorsItem>? = null,
    @c_2("secondaryTextGuestSpeakers")
    val secondaryTextGuestSpeakers:String?=null,
    @c_2("secondaryTextInstructors")
    val secondaryTextInstructors:String?=null,
    @c_2("certificate")
    val courseCertificateList:List<CourseCertificate>? = null
)
