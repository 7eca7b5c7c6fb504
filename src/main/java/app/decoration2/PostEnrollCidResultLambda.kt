/*
 * Handles the enroll outcome: true marks the details enrolled and not unenrolled; either way the
 * details and index are published on enrollResult.
 */
package app.decoration2

import com.dornerio.tbapp.models.testbookSelect.response.PerticularSuperCoursesDetails

class PostEnrollCidResultLambda(
  private val details: PerticularSuperCoursesDetails,
  private val vm: SuperSelvoLiaViewModel,
  private val index: Int,
) : suspend (Boolean) -> Unit {
  override suspend operator fun invoke(it: Boolean) {
    if (it) {
    details.unenroll= false
    details.enroll= true
    }
    vm.enrollResult.value= Pair(details,index)
  }
}
