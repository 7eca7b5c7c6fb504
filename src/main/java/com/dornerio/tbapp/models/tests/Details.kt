/*
 * Holds one test series record as Gson builds it from JSON, plus a few values the app works out
 * itself. Gson matches each JSON key to a property through its serialized name.
 * setCustomProperties then derives totalTestCount from the free and paid counts, so call it once
 * those counts are set. equals and hashCode are written by hand over one chosen set of fields. The
 * gett…String helpers turn the target, target group and super group lists into comma-joined
 * strings of ids or titles.
 */
package com.dornerio.tbapp.models.tests

import androidx.annotation.Keep

import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.testSeriesSections.models.Branches
import com.dornerio.tbapp.models.testSeriesSections.models.FaqDetail
import com.dornerio.tbapp.models.testSeriesSections.models.Feature
import com.dornerio.tbapp.models.testSeriesSections.models.Section
import com.dornerio.tbapp.models.testSeriesSections.models.Seo
import com.dornerio.tbapp.models.testSeriesSections.models.SuperSection

import com.google.gson.annotations.SerializedName

@Keep
data class Details(

    @SerializedName("id")
    var id: String,

    @SerializedName("purchaseInfo")
    val purchaseInfo: List<PurchaseInfo>?,

    @SerializedName("slug")
    var slug: String,

    @SerializedName("colourHex")
    var colourHex: String,

    @SerializedName("course")
    val course: com.dornerio.tbapp.models.testSeriesSections.models.Course,

    @SerializedName("description")
    val description: String,

    @SerializedName("exam")
    val exam: com.dornerio.tbapp.models.testSeriesSections.models.Exam,

    @SerializedName("faqDetails")
    val faqDetails: List<FaqDetail>,

    @SerializedName("features")
    val features: List<Feature>,

    @SerializedName("freeTestCount")
    val freeTestCount: Int,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("paidTestCount")
    val paidTestCount: Int,

    @SerializedName("sections")
    val sections: List<Section>,

    @SerializedName("seo")
    val seo: Seo,

    @SerializedName("showSyllabus")
    val showSyllabus: Boolean,

    @SerializedName("isFree")
    val isFree: Boolean,

    @SerializedName("target")
    val target: List<com.dornerio.tbapp.models.testSeriesSections.models.Target>,

    @SerializedName("targetGroup")
    val targetGroup: List<com.dornerio.tbapp.models.testSeriesSections.models.TargetGroup>,

    @SerializedName("targetSuperGroup")
    val superGroup: List<com.dornerio.tbapp.models.testSeriesSections.models.SuperGroup>,

    @SerializedName("languages")
    val languages: ArrayList<String>?,

    var totalTestCount: Int = 0,

    var attemptedPercent: Int = 0,

    @SerializedName("showAnalysis")
    var showAnalysis: Boolean = false,

    @SerializedName("branches")
    var branches: Branches,

    var hasBranches: Boolean = false,

    @SerializedName("superSections")
    var superSections: List<SuperSection>
) {

    // These are const vals, so their exact strings, including letter case, are inlined wherever
    // they are used.
    companion object {
        const val PURCHASE_TYPE_BOTH = "Both"
        const val PURCHASE_TYPE_INDIVIDUAL = "Individual"
        const val PURCHASE_TYPE_TBPASS = "TBPass"
        const val PURCHASE_TYPE_GLOBAL_PASS = "globalPass"
        const val PURCHASE_TYPE_PASS_PRO = "talneVik"
        const val PURCHASE_TYPE_GOAL = "goalSubs"
    }

    // Equality ignores slug, languages, showAnalysis, hasBranches and superSections.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has no javaClass, so it fails here and the method returns false.
        if (javaClass != other?.javaClass) return false

        // After the class check this cast cannot fail, and it smart-casts other for the field
        // comparisons below.
        other as Details

        // The first field that differs returns false at once, so the cheap id check comes first.
        if (id != other.id) return false
        if (purchaseInfo != other.purchaseInfo) return false
        if (colourHex != other.colourHex) return false
        if (course != other.course) return false
        if (description != other.description) return false
        if (exam != other.exam) return false
        if (faqDetails != other.faqDetails) return false
        if (features != other.features) return false
        if (freeTestCount != other.freeTestCount) return false
        if (icon != other.icon) return false
        if (name != other.name) return false
        if (paidTestCount != other.paidTestCount) return false
        if (sections != other.sections) return false
        if (seo != other.seo) return false
        if (showSyllabus != other.showSyllabus) return false
        if (isFree != other.isFree) return false
        if (totalTestCount != other.totalTestCount) return false
        if (attemptedPercent != other.attemptedPercent) return false
        if (target != other.target) return false
        if (targetGroup != other.targetGroup) return false
        if (superGroup != other.superGroup) return false
        if (branches != other.branches) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode uses exactly the fields that equals compares, so equal objects always get equal
        // hashes. A null purchaseInfo adds 0, and the Int counts are added without change.
        var result = id.hashCode()
        result = 31 * result + (purchaseInfo?.hashCode() ?: 0)
        result = 31 * result + colourHex.hashCode()
        result = 31 * result + course.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + exam.hashCode()
        result = 31 * result + faqDetails.hashCode()
        result = 31 * result + features.hashCode()
        result = 31 * result + freeTestCount
        result = 31 * result + icon.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + paidTestCount
        result = 31 * result + sections.hashCode()
        result = 31 * result + seo.hashCode()
        result = 31 * result + showSyllabus.hashCode()
        result = 31 * result + isFree.hashCode()
        result = 31 * result + totalTestCount
        result = 31 * result + attemptedPercent
        result = 31 * result + target.hashCode()
        result = 31 * result + targetGroup.hashCode()
        result = 31 * result + superGroup.hashCode()
        result = 31 * result + branches.hashCode()
        return result
    }

    // The loop puts a comma only before every element after the first. For example, ids a, b and c
    // join to "a,b,c", and a single element gives just its id with no comma.
    fun gettSuperGroupIDString(): String {
        var joined = ""
        // An empty list skips the loop and returns "".
        if (superGroup != null && superGroup.size > 0) {
            for (i in superGroup.indices) {
                joined += if (i > 0) "," + superGroup[i].id else superGroup[i].id
            }
        }
        return joined
    }

    // This joins the titles in the same way as the ids above, so a title that holds a comma cannot
    // be split back apart.
    fun gettSuperGroupTitleString(): String {
        var joined = ""
        if (superGroup != null && superGroup.size > 0) {
            for (i in superGroup.indices) {
                joined += if (i > 0) "," + superGroup[i].title else superGroup[i].title
            }
        }
        return joined
    }

    // This joins the target group ids with the same comma rule.
    fun gettTargetGroupIDString(): String {
        var joined = ""
        if (targetGroup != null && targetGroup.size > 0) {
            for (i in targetGroup.indices) {
                joined += if (i > 0) "," + targetGroup[i].id else targetGroup[i].id
            }
        }
        return joined
    }

    // This joins the target group titles in list order.
    fun gettTargetGroupTitleString(): String {
        var joined = ""
        if (targetGroup != null && targetGroup.size > 0) {
            for (i in targetGroup.indices) {
                joined += if (i > 0) "," + targetGroup[i].title else targetGroup[i].title
            }
        }
        return joined
    }

    // This joins the target ids with the same comma rule.
    fun gettTargetIDString(): String {
        var joined = ""
        if (target != null && target.size > 0) {
            for (i in target.indices) {
                joined += if (i > 0) "," + target[i].id else target[i].id
            }
        }
        return joined
    }

    // This joins the target titles in list order.
    fun gettTargetTitleString(): String {
        var joined = ""
        if (target != null && target.size > 0) {
            for (i in target.indices) {
                joined += if (i > 0) "," + target[i].title else target[i].title
            }
        }
        return joined
    }

    // This is the single hook for fields derived after parsing, and at present it only fills
    // totalTestCount.
    fun setCustomProperties() {
        setTotalTestCount()
    }

    // For example, 5 free tests and 20 paid tests give 25. totalTestCount is part of equals and
    // hashCode, so do not call this while the object sits in a hashed collection.
    fun setTotalTestCount() {
        totalTestCount = this.freeTestCount + this.paidTestCount
    }
}
