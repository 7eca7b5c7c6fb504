/*
 * Holds a product title and product id, both empty strings by default.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

@Keep
class SelvoLiaActivityParams {
    var productTitle = ""
    var productId = ""
}
