package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Lesson(
        @c_2("_id") val id:String = "",
        @c_2("sectionId") val sectionId:String = "",
        @c_2("chapterId") val chapterId : String = "",
        @c_2("subjectId") val subjectId : String = "",
        @c_2("chapterTitle") val chapterTitle : String? = "",
        @c_2("stage") val stage : String = "",
        @c_2("properties") val properties : Property? = null,
        @c_2("completedModulesCount") val completedModulesCount: Int =0,
        @c_2("modules") val modules : ArrayList<Module>? = arrayListOf(),
        @c_2("accessObject") val accessObject : AccessObject? = null,
        @c_2("attemptDate") val attemptDate: String? = "",
        @c_2("groupTitle") val groupTitle: String? ="",
        @c_2("isSaved") val isSaved: Boolean? = false,
        var attemptDateString : String? ="null"
){
    @Keep
    data class Property(
            @c_2("name") val name : String = "",
            @c_2("description") val description : String ="",
            @c_2("availFrom") val availFrom : String = "",
            @c_2("availTill") val availTill : String = "",
            @c_2("startTime") val startTime : String = "",
            @c_2("endTime") val endTime : String = "",
            @c_2("iconUrl") val iconUrl : String? = ""
    )
    /**
     * order is a plain Int defaulting to 0, so modules without one all share order 0.
     */
    @Keep
    data class Module(
            @c_2("id") val id : String = "",
            @c_2("name") val name : String = "",
            @c_2("type") val type : String = "",
            @c_2("order") val order : Int = 0,
            @c_2("completeBy") val completeBy : String = "",
            @c_2("startTime") val startTime : String = "",
            @c_2("oldStartTime") val oldStartTime : String = "",
            @c_2("endTime") val endTime : String = "",
            @c_2("customChat") val customChat : Boolean = false,
            @c_2("embedDisqus") val embedDisqus : Boolean = false,
            @c_2("availableForDownload") val availableForDownload : Boolean = false,
            @c_2("isDemoClass") val isDemoClass : Boolean = false,
            @c_2("hasChatReplay") val hasChatReplay : Boolean = false,
            @c_2("availableFrom") val availableFrom : String = "",
            @c_2("egId") val egId: String = ""
    )
    /**
     * galveVanSectionIds is nullable, so it may be null rather than an empty list.
     */
    @Keep
    data class AccessObject(
            @c_2("galveVanSectionIds") val galveVanSectionIds : ArrayList<SeriesIds>? = arrayListOf()
    )
}
