/*
 * Models a purchasable pass offer. The constructor properties hold the offer data, and they alone
 * decide equality and hashing. Body properties such as currentCost, position and selected carry
 * per-screen state that never affects equals. expiryDate and durationInDay are derived from expiry
 * and validity. setGroupPurchaseJsonObject writes the quantity and self-assignment for one pass
 * into the shared groupPurchaseInfo object.
 */
package com.dornerio.tbapp.models.tbpass

import androidx.annotation.Keep
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.libs.AppUtils.parseServerTime
import com.dornerio.tbapp.models.passes.TBPass
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

@Keep
data class GroupPass(
    var id: String = "",
    var title: String = "",
    var description: String = "",
    var type: String = "",
    var cost: Int = 0,
    var oldCost: Int = 0,
    var validity: Long = 0,
    var availFrom: String? = null,
    var days: String? = null,
    var availTill: String? = null,
    var isRecommended: Boolean = false,
    var isHidden:Boolean=false,
    var colorHex: String? = null,
    var expiry: String? = null,
    var isHighlight: Boolean = false,
    var categoryObj: TBPass.CategoryObject? = null,
    var stopEvents: Boolean = false,
    var paymentMethod: String = "",
) {
    /**
     * Parsed anew on each read, so it follows later changes to expiry; it is null whenever expiry
     * is null.
     */
    val expiryDate: Date?
        get() = expiry?.let { parseServerTime(it) }

    var currentCost: Int? = null
    var position = 0
    var selected = false
    var discountsHashMap: HashMap<String?, String?> = HashMap()
    var clickText: String = ""

    var module: String = ""

    /**
     * Computed once when the object is built, so assigning validity afterwards leaves this value
     * unchanged.
     */
    var durationInDay = DateUtils2.getDurationInDays(validity)

    // Group purchase
    var groupPurchaseInfo = JSONObject()
    var groupPassSeekBarInfo : GroupPassSeekBarInfo? = null

    /**
     * Overwrites the groupPurchaseInfos key on every call, so only the last id survives, and
     * returns the shared groupPurchaseInfo instance rather than a fresh object; for example id
     * "p1", quantity 3 and true yield
     * {"groupPurchaseInfos":{"p1":{"quantity":3,"assignToSelf":true}}}.
     */
    @Throws(JSONException::class)
    fun setGroupPurchaseJsonObject(
        id: String,
        quantity: Int,
        assignToSelf: Boolean
    ): JSONObject {
        val groupPurchaseInfoObject = JSONObject()
        groupPurchaseInfoObject.put("quantity", quantity)
        groupPurchaseInfoObject.put("assignToSelf", assignToSelf)
        val infos = JSONObject()
        infos.put(id, groupPurchaseInfoObject)
        groupPurchaseInfo.put("groupPurchaseInfos", infos)
        return groupPurchaseInfo
    }

    /**
     * Prints only a handful of fields, so two unequal passes can print the same text.
     */
    override fun toString(): String {
        return "{id " + id + ",postion " + position + ", title " + title + ", cost " + cost + ", currentcost " + currentCost + ", selected " + selected + " }"
    }

    /**
     * Compares exactly the constructor properties, so two passes that differ only in currentCost,
     * position, selected or other body fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupPass) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (cost != other.cost) return false
        if (oldCost != other.oldCost) return false
        if (validity != other.validity) return false
        if (availFrom != other.availFrom) return false
        if (days != other.days) return false
        if (availTill != other.availTill) return false
        if (isRecommended != other.isRecommended) return false
        if (isHidden != other.isHidden) return false
        if (colorHex != other.colorHex) return false
        if (expiry != other.expiry) return false
        if (isHighlight != other.isHighlight) return false
        if (categoryObj != other.categoryObj) return false
        if (stopEvents != other.stopEvents) return false
        if (paymentMethod != other.paymentMethod) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier, mapping booleans to 1 or 0 and
     * null values to 0, so equal passes hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + cost
        result = 31 * result + oldCost
        result = 31 * result + validity.hashCode()
        result = 31 * result + (availFrom?.hashCode() ?: 0)
        result = 31 * result + (days?.hashCode() ?: 0)
        result = 31 * result + (availTill?.hashCode() ?: 0)
        result = 31 * result + (if (isRecommended) 1 else 0)
        result = 31 * result + (if (isHidden) 1 else 0)
        result = 31 * result + (colorHex?.hashCode() ?: 0)
        result = 31 * result + (expiry?.hashCode() ?: 0)
        result = 31 * result + (if (isHighlight) 1 else 0)
        result = 31 * result + (categoryObj?.hashCode() ?: 0)
        result = 31 * result + (if (stopEvents) 1 else 0)
        result = 31 * result + paymentMethod.hashCode()
        return result
    }


}
