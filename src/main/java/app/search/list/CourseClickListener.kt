/*
 * Click callbacks for search results (view-all, course, enroll, module bundle); the adapter hands
 * one implementation to its view holders.
 */
package app.search.list

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.galveVan.components.ViewAllWithPosition

interface CourseClickListener {
    fun onViewAllClicked(data: ViewAllWithPosition)
    fun onCourseClicked(course: Course, position: Int)
    fun onCourseEnrollClicked(course: Course, position: Int)
    fun onModuleClicked(bundle: SelvoLiaModuleBundle)
}
