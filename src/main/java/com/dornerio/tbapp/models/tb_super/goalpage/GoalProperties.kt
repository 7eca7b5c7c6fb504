/*
 * Holds a goal page's settings as one data record that Gson fills from JSON; it maps the keys
 * sectionPitch and pitch onto the fields pitches and pitchNumbers, and reads every other key under
 * its own field name.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

import com.dornerio.tbapp.models.misc.ProductPitch
import com.dornerio.tbapp.models.misc.ProductPitchesNumber
import com.dornerio.tbapp.models.passes.models.FaqItem
import com.dornerio.tbapp.models.testSeriesSections.models.Target

import com.google.gson.annotations.SerializedName

@Keep
data class GoalProperties(
        val title: String,
        val subtitle: String?,
        val description: String?,
        val icon: String?,
        val features: String?,
        val intercomPriority: String?,
        val bgImage: String?,
        val faqs: List<FaqItem>?,
        @SerializedName("sectionPitch") val pitches: List<ProductPitch>?,
        val facultyTitle: String = "",
        @SerializedName("pitch") val pitchNumbers: List<ProductPitchesNumber>?,
        val currPdf: CurrPdf,
        val brochurePdf: CurrPdf?,
        val studyPlan: StudyPlan?,
        var heading: String = "",
        @SerializedName("primaryTitle") var primaryTitle: String,
        @SerializedName("descriptionTitle") var descriptionTitle: String,
        @SerializedName("pitchTitle")
        var pitchTitle: String,
        @SerializedName("showExams")
        var showExams: Boolean? = false,
        @SerializedName("target")
        var target: List<Target>? = null,
        val goalStory : GoalStory?,
        val dashboardComponent : DashboardComponent?,
        @SerializedName("offerPitchImage") var offerPitchImage: String? = null,
        @SerializedName("showPassPitch") var showPassPitch : Boolean ?= false,
        @SerializedName("allowedPaymentPartners") val allowedPaymentPartners : List<PaymentPartnerInfo>? = null,
        val isComboGoal : Boolean?,
        val childGoalIds : List<String>?,
        @SerializedName("pitchCarousel") val pitchCarousel: ArrayList<PitchCarousel>?,
        val customerGluCampaign : CustomerGluCampaign?,
        val aovType: String = ""
)
