package allcourses.adapter

import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData

/** A tap on an enrolled class card (bound as the card's classProgress variable). */
interface ClassClickHandler {
    fun onClassClick(enrolledClassData: EnrolledClassData)
}
