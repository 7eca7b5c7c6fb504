/*
 * Every field is required and reassignable; as a plain class, instances compare by reference, not
 * content.
 */
package com.dornerio.tbapp.models.postPaymentSelectScreen

import androidx.annotation.Keep

@Keep
class PostPaymentScreenSubText (
    var text: String,
    var icon: Int,
    var productId: String,
    var productTitles: String,
    var isSelectPurchase: Boolean)
