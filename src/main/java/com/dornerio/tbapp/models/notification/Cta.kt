/*
 * Gson model for one call-to-action button on a notification, with nullable action, name and style
 * strings.
 */
package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Cta(
    @SerializedName("action")
    val action: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("style")
    val style: String?
) {
    /**
     * Equality holds when action, name and style all match pairwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Cta

        if (action != other.action) return false
        if (name != other.name) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        // With action null, name "x" (hash 120) and style null, the hash goes 0, then 120, then
        // 3720.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }
}
