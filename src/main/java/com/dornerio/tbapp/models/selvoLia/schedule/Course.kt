/*
 * Pairs a Product with a courseId that stays reassignable after construction.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

        data class Course(
        val product: Product,
        var courseId: String
)
