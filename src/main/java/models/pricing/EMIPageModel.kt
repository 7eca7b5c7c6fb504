/*
 * Holds mutable state for an EMI pricing page: costs, installment details and whether the EMI
 * sheet should open, with a default for every field.
 */
package models.pricing

import com.dornerio.tbapp.models.course.CourseResponse

data class EmiPageModel(
        val list: MutableList<Any> = ArrayList(),
        val oldCost: Double = 0.0,
        val newCost: Double = 0.0,
        val emiToPay: Double = 0.0,
        val installmentType: String = "",
        var percentOff: Int = 0,
        var courseResponse: CourseResponse? = null,
        var shouldOpenEMIsheet: Boolean = false,
        var instalmentCount: Int = 0
)
