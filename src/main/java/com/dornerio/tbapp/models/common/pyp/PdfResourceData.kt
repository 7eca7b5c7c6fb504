package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PdfResourceData(

    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: Data?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
) {
    /**
     * The property resources carries the annotation value "resourceInfo".
     */
    @Keep
    data class Data(
        @c_2("resourceInfo")
        val resources: ResourceInfo?
    ) {
        /**
         * The annotation values differ from the property names: urls is annotated "resource", not
         * "url".
         */
        @Keep
        data class ResourceInfo(
            @c_2("target") // Resource targets
            val target: List<Target>?,
            @c_2("resource") // List of Resources
            val urls: List<Resource>?,
            @c_2("entityInfo") //entity Info
            val entityInfo: EntityInfo?,
            @c_2("deeplink")
            val deeplink: String?
        ) {
            @Keep
            data class Target(

                @c_2("_id") // target id
                val id: String?,
                @c_2("title") // target title
                val title: String?
            )

            /**
             * languageIcon is the only non-nullable property here, so every Resource instance must
             * be given a value for it.
             */
            @Keep
            data class Resource(
                @c_2("language") // current resource language
                val language: String?,
                @c_2("name") //resource Name
                val name: String?,
                @c_2("url")// resource url
                val url: String?,
                @c_2("languageIcon")
                val languageIcon: String
            )

            /**
             * isUnlockable is non-nullable while the other flags here are nullable Boolean and can
             * be null.
             */
            @Keep
            data class EntityInfo(
                @c_2("id") // entity id
                val id: String?,
                @c_2("isAvailable") // Is Resource available or not !!
                val isAvailable: Boolean?,
                @c_2("isFree") //Is Resource Free or Paid !!
                val isFree: Boolean?,
                @c_2("isUnlockable") //Is resource unlockable or not !!
                val isUnlockable: Boolean
            )
        }
    }
}
