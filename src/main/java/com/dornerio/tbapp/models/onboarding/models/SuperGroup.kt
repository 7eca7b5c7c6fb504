/*
 * Gson-mapped supergroup with its top targets, plus state for selection and checkbox display.
 * setSubTitle builds subTitle from up to three top target titles, and when targetCount is above
 * three it adds how many more exams there are.
 */
package com.dornerio.tbapp.models.onboarding.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperGroup(
    @SerializedName("id")
    val id: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("targetCount")
    val targetCount: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("topTargets")
    val topTargets: List<TopTarget>,

    @SerializedName("isPrivate")
    val isPrivate: Boolean,

    var subTitle: String,

    var isSelected: Boolean,

    var isCheckBox: Boolean = true

) {
    fun setSubTitle(){
        var subTitle = ""
        for ((index, topTarget) in this.topTargets.withIndex()){
            // Stops at the third title or at the last counted target, ending with a space instead
            // of a comma. For example, targetCount 5 with titles A to D gives "A, B, C and 2 more
            // exams".
            if(index >=2 || (index == this.targetCount- 1)){
                subTitle = "$subTitle${topTarget.title} "
                break
            }
            subTitle = "$subTitle${topTarget.title}, "
        }
        if(this.targetCount > 3){
            subTitle = "${subTitle}and ${this.targetCount -3} more exams"
        }
        this.subTitle = subTitle
    }

}
