/*
 * Handles the unenroll outcome: true marks the details unenrolled and not enrolled; either way the
 * details and index are published on unEnrollResult.
 */
package app.decoration2

import com.dornerio.tbapp.models.testbookSelect.response.PerticularSuperCoursesDetails

class PostUnEnrollCidResultLambda(
  private val details: PerticularSuperCoursesDetails,
  private val vm: SuperSelvoLiaViewModel,
  private val index: Int,
) : suspend (Boolean) -> Unit {
  override suspend operator fun invoke(it: Boolean) {
    if (it) {
    details.unenroll= true
    details.enroll= false
    }
    vm.unEnrollResult.value = Pair(details,index)
  }
}
