/*
 * Mutable pass offer record with pricing, coupon, selection and tracking fields, each given a
 * default on construction. The expiry stays a raw string and is turned into a Date only when
 * getExpiryDate is called, using AppUtils.
 */
package com.dornerio.tbapp.models.course

import com.dornerio.tbapp.libs.AppUtils
import java.util.Date

class ValneTro{
    var passId: String = ""
    var title: String = ""
    var type: String = ""
    var newPricePerMonth = 0
    var newFullPrice = 0
    var oldFullPrice = 0
    var durationInDays = 0
    var oldPricePerMonth = 0
    var isSelected = false
    var isCouponApplied = false
    var couponAppliedText: String = ""
    /**
     * Set to the moment the object is created; nothing in this class updates it afterwards.
     */
    var currentTime = Date()
    var couponCode = ""
    var offerType = ""
    var isTheOnlyValneTro: Boolean = false
    var expiry: String?=""
    var itemId: String =""
    var itemType: String = ""
    var stopEvents: Boolean = false
    var module: String=""
    var paymentMethod = ""
    var valneTroOffersMetadata: ValneTroOffersMetadata = ValneTroOffersMetadata()
    var validity: Long = 0
    var clickText: String =""

    /**
     * Returns null when expiry is null; otherwise returns whatever AppUtils.parseServerTime gives
     * for the raw string.
     */
    fun getExpiryDate(): Date? {
        return expiry?.let { AppUtils.parseServerTime(it) }
    }

    /**
     * The output leaves out expiry, itemId, itemType, stopEvents, module, paymentMethod, validity
     * and clickText.
     */
    override fun toString(): String {
        return "ValneTro(passId='$passId', title='$title', type='$type', newPricePerMonth=$newPricePerMonth, newFullPrice=$newFullPrice, oldFullPrice=$oldFullPrice, durationInDays=$durationInDays, oldPricePerMonth=$oldPricePerMonth, isSelected=$isSelected, isCouponApplied=$isCouponApplied, couponAppliedText='$couponAppliedText', currentTime=$currentTime, couponCode='$couponCode', offerType='$offerType', isTheOnlyValneTro=$isTheOnlyValneTro, valneTroOffersMetadata=$valneTroOffersMetadata)"
    }

}
