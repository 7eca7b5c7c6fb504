package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StateSupergroup(
    //State supergroup list
    @SerializedName("states")
    val superGroup: List<SuperGroup>?

){
    /**Supergroup nested class*/
    @Keep
    data class SuperGroup(
        @SerializedName("_id")
        val id: String?,
        @SerializedName("isCurrentState")
        val isCurrentState: Boolean?,
        //Used to mark supergroup as enrolled or Unenrolled
        @SerializedName("isEnrolled")
        val isEnrolled: Boolean?,
        @SerializedName("properties")
        val properties: Properties?,
        @SerializedName("stage")
        val stage: String?,
        //Total number of target available under each supergroup
        @SerializedName("targetCount")
        val targetCount: Int = 0,
        @SerializedName("isHomeState")
        var homeState: Boolean = false,
        //Total amount of test series under each supergroup
        @SerializedName("testSeriesCount")
        var testSeriesCount : Int = 0,
        //flag to mark whether the supergroup contains a selected target
        var containsSelectedTarget : Boolean = false

    ) {
        /**Properties nested class*/
        @Keep
        data class Properties(
                @SerializedName("description")
                val description: Any?,
                //Logo images of super groups
                @SerializedName("logo")
                val logo: String?,
                //Short title of the supergroup
                @SerializedName("smallTitle")
                val smallTitle: String?,
                @SerializedName("title")
                val title: String?
            )
    }
}
