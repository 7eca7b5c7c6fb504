/*
 * Pairs a nullable purchase flag, default false, with an optional ProductFlag, default null.
 */
package com.dornerio.tbapp.models.course.product

data class ProductFlagDetails (
        val hasPurchased: Boolean? = false,
        val productFlag: ProductFlag? = null
)
