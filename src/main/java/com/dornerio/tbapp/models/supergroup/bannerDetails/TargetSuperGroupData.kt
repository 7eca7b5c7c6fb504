/*
 * Gson-mapped payload that ties an id and type to its TargetSuperGroup list, plus FAQs, recruiter
 * image, testimonials, instructors, two secondary texts and certificates.
 */
package com.dornerio.tbapp.models.supergroup.bannerDetails

import com.dornerio.tbapp.models.course.CourseCertificate
import com.dornerio.tbapp.models.course.Faq
import com.dornerio.tbapp.models.course.Testimonial
import com.google.gson.annotations.SerializedName

data class TargetSuperGroupData(
    @SerializedName("_id")
    val id: String,
    @SerializedName("targetSuperGroup")
    val targetSuperGroup: List<TargetSuperGroup>,
    @SerializedName("type")
    val type: String,
    @SerializedName("faqs")
    val faq: List<List<Faq>>,
    @SerializedName("recruitersImage")
    val image:String?,
    val testimonials: List<Testimonial>? = listOf(),
    @SerializedName("instructors")
    val instructors: List<InstructorsItem>? = null,
    @SerializedName("secondaryTextGuestSpeakers")
    val secondaryTextGuestSpeakers:String?=null,
    @SerializedName("secondaryTextInstructors")
    val secondaryTextInstructors:String?=null,
    @SerializedName("certificate")
    val courseCertificateList:List<CourseCertificate>? = null
)
