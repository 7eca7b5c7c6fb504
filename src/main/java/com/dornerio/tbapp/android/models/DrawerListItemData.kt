/*
 * Describes one drawer entry: a label, two resource ids (resId and resIdForFilled) and optional
 * language, referral, quick-link and expiry values. isSelected and selectedLanguage are vars, so a
 * list can update an entry in place.
 */
package com.dornerio.tbapp.android.models

import androidx.annotation.Keep

import com.dornerio.tbapp.models.dashboard.hamburger.QuickLink

@Keep
data class DrawerListItemData(
    val label: String,
    val resId: Int,
    val resIdForFilled: Int,
    var selectedLanguage: String?,
    val referEarn: String?,
    val quickLinksList: ArrayList<QuickLink>?,
    var isSelected:Boolean = false,
    var passExpiryDays:String? = null
)  {
    /**
     * Quick-link entries carry no resources, so both ids are 0.
     */
    constructor(label: String, quickLinksList: ArrayList<QuickLink>)   : this(label, 0, 0, null, null, quickLinksList)
    constructor(label: String, resId: Int, resIdForFilled: Int, selectedLanguage:String?)   : this(label, resId, resIdForFilled, selectedLanguage, null, null)
    constructor(referEarn: String?, label: String, resId: Int, resIdForFilled: Int)   : this(label, resId, resIdForFilled, null, referEarn, null)
    constructor(label: String, resId: Int, resIdForFilled: Int, isSelected:Boolean)   : this(label, resId, resIdForFilled, null, null, null, isSelected)
    constructor(label: String, resId: Int, resIdForFilled: Int)   : this(label, resId, resIdForFilled, null, null, null)
    /**
     * The Ints come first so that this signature differs from the (String, Int, Int, String?)
     * constructor above.
     */
    constructor(resId: Int, resIdForFilled: Int, label: String, passExpiryDays:String?)   : this(label, resId, resIdForFilled, null, null, null, passExpiryDays = passExpiryDays)
}
