/*
 * Gson model for one notification activity as sent by the server. Each JSON key is bound to a
 * nullable property, so a missing key reads as null. Call-to-action entries are nested as Cta
 * objects. The class supplies its own equals and hashCode, which compare every field, including
 * the ctas list.
 */
package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON "createdOn" is read into on, and "object" into objectX; every other property keeps its JSON
 * key as its name.
 */
@Keep
data class Activity_(
    @SerializedName("action")
    val action: String?,
    @SerializedName("actionWeb")
    val actionWeb: String?,
    @SerializedName("actor")
    val actor: String?,
    @SerializedName("createdOn")
    val on: String?,
    @SerializedName("ctas")
    val ctas: List<Cta>?,
    @SerializedName("foreign_id")
    val foreignId: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("iconWeb")
    val iconWeb: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("object")
    val objectX: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("verb")
    val verb: String?
) {
    /**
     * Two activities are equal only when all fourteen properties match; null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes an object of any other type, or null, unequal.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees that this cast succeeds.
        other as Activity_

        if (action != other.action) return false
        if (actionWeb != other.actionWeb) return false
        if (actor != other.actor) return false
        if (on != other.on) return false
        // List equality compares the actions element by element and in order, using Cta.equals.
        if (ctas != other.ctas) return false
        if (foreignId != other.foreignId) return false
        if (icon != other.icon) return false
        if (iconWeb != other.iconWeb) return false
        if (id != other.id) return false
        if (objectX != other.objectX) return false
        if (text != other.text) return false
        if (time != other.time) return false
        if (title != other.title) return false
        if (verb != other.verb) return false

        return true
    }

    /**
     * The hash folds in each field in the same order that equals checks them, multiplying by 31 at
     * each step, so equal activities get equal hashes. A null field adds 0, and any overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (actionWeb?.hashCode() ?: 0)
        result = 31 * result + (actor?.hashCode() ?: 0)
        result = 31 * result + (on?.hashCode() ?: 0)
        result = 31 * result + (ctas?.hashCode() ?: 0)
        result = 31 * result + (foreignId?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (iconWeb?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (objectX?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (verb?.hashCode() ?: 0)
        return result
    }
}
