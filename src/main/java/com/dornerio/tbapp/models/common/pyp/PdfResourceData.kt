/*
 * Gson maps this response to a PDF resource request. An envelope with a success flag, message and
 * server time wraps Data, whose ResourceInfo groups targets, the resource files, entity access
 * flags and a deeplink. Nearly every field is nullable, so callers step through data, resources
 * and urls with null checks.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PdfResourceData(

    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
) {
    @Keep
    data class Data(
        @SerializedName("resourceInfo")
        val resources: ResourceInfo?
    ) {
        /**
         * The JSON key resource is read into the property urls, so Kotlin code uses urls where the
         * payload says resource.
         */
        @Keep
        data class ResourceInfo(
            @SerializedName("target") // Resource targets
            val target: List<Target>?,
            @SerializedName("resource") // List of Resources
            val urls: List<Resource>?,
            @SerializedName("entityInfo") //entity Info
            val entityInfo: EntityInfo?,
            @SerializedName("deeplink")
            val deeplink: String?
        ) {
            @Keep
            data class Target(

                @SerializedName("_id") // target id
                val id: String?,
                @SerializedName("title") // target title
                val title: String?
            )

            /**
             * Each entry carries its own language, name and url, so one list can hold several
             * files.
             */
            @Keep
            data class Resource(
                @SerializedName("language") // current resource language
                val language: String?,
                @SerializedName("name") //resource Name
                val name: String?,
                @SerializedName("url")// resource url
                val url: String?,
                @SerializedName("languageIcon")
                val languageIcon: String
            )

            @Keep
            data class EntityInfo(
                @SerializedName("id") // entity id
                val id: String?,
                @SerializedName("isAvailable") // Is Resource available or not !!
                val isAvailable: Boolean?,
                @SerializedName("isFree") //Is Resource Free or Paid !!
                val isFree: Boolean?,
                @SerializedName("isUnlockable") //Is resource unlockable or not !!
                val isUnlockable: Boolean
            )
        }
    }
}
