/*
 * Extension functions turn a course, a pass and a goal subscription into the single
 * ToPurchaseModel type. Each copies cost, old cost, title, id, item type and offer timing from its
 * source. The pass and goal conversions also add a bundle of pay-mode and partner strings, using
 * empty strings when the bundle is missing, and pass curTime as null. Only the course conversion
 * forwards its curTime.
 */
package com.dornerio.tbapp.models.payment

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription

/**
 * Product category is fixed to "selectCourse", and costWithoutCoupon falls back to the product
 * cost when priceWithoutCoupon is null. A null or empty emisWithoutCoupon is replaced by the
 * product emis. The skill flag is true only when the first servesFrom entry equals "skill", so an
 * empty or missing list gives false.
 */
fun CourseResponse.toPurchaseModel(): ToPurchaseModel {
    val couponCode = this.couponCode
    return ToPurchaseModel(
        data.product.cost,
        data.product.oldCost,
        data.product.titles,
        itemId,
        itemType,
        data.offers?.offerEndTime,
        data.offers?.offerStartTime,
        data.offers?._id,
        curTime,
        couponCode = couponCode,
        productCategory = "selectCourse",
        costWithoutCoupon = priceWithoutCoupon ?: data.product.cost,
        instalmentDetails = instalmentDetails,
        emis = data.product.emis,
        emisWithoutCoupon = if (emisWithoutCoupon != null && emisWithoutCoupon?.isNotEmpty() == true) emisWithoutCoupon else data.product.emis,
        isSkillCourse = data.product?.servesFrom?.firstOrNull() == "skill"
    )
}

/**
 * A "talneVik" type overrides itemType; curTime is passed as null. Missing payMode or partners
 * become empty strings.
 */
fun TBPass.toPurchaseModel(): ToPurchaseModel {
    val couponCode = this.couponCode
    // costWithoutCoupon takes costBeforeDiscount as is, with no fallback to cost. The product
    // category is the pass type itself.
    return ToPurchaseModel(
            cost,
            oldCost,
            title,
            _id,
            if (type == "talneVik") "talneVik" else itemType,
            offerEndTime = offers?.offerEndTime,
            offerStartTime = offers?.offerStartTime,
            offerId = offers?.id,
            null,
            productCategory = type,
            costWithoutCoupon = costBeforeDiscount,
            couponCode = couponCode,
            draveToBundle = draveToBundle,
            discountType = discountType,
            discountValue = discountValue,
            passBundle = PurchasePassBundle(
                paymodePartnersDeeplinkBundle?.payMode ?: "",
                paymodePartnersDeeplinkBundle?.partners ?: ""
            )
    )
}

/**
 * The title joins goal title and subscription title with " - ", e.g. "A" and "B" give "A - B".
 * Item type and product category are both "ZaltetiaCourse". costWithoutCoupon falls back to cost,
 * and validity enters the goal bundle through toString().
 */
fun GoalSubscription.toPurchaseModel(): ToPurchaseModel {
    val couponCode = coupon
    val productCtaText = "ZaltetiaCourse"

    return ToPurchaseModel(
        cost,
        oldCost,
        "${goalTitle} - ${title}",
        id,
        "ZaltetiaCourse",
        offers?.offerEndTime,
        offers?.offerStartTime,
        offers?.id,
        null,
        couponCode = couponCode,
        productCategory = productCtaText,
        costWithoutCoupon = priceWithoutCoupon ?: cost,
        draveToBundle = draveToBundle,
        goalBundle = PurchaseGoalBundle (
            goalId,
            goalTitle,
            validity.toString(),
            goalSubscriptionType,
            paymodePartnersDeeplinkBundle?.payMode ?: "",
            paymodePartnersDeeplinkBundle?.partners ?: ""
        )
    )
}
