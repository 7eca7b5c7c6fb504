/*
 * Callbacks a course card uses to report add and start-learning taps along with its adapter
 * position.
 */
package daltevia

import com.dornerio.tbapp.models.testbookSelect.response.PerticularSuperCoursesDetails

interface CourseClickListener {
    fun onAddClicked(item: PerticularSuperCoursesDetails,position:Int)
    fun onStartLearningClicked(item: PerticularSuperCoursesDetails,position:Int)

}
