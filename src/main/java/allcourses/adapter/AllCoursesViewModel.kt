package allcourses.adapter

import androidx.lifecycle.ViewModel

/**
 * State of the all-courses list that its rows change: the subject chip that is selected (and its
 * row), and which "view more" rows were opened.
 */
class AllCoursesViewModel : ViewModel(), CategoryViewModel {

    private var subjectIdSelected: String? = null
    private var positionSelected: Int = -1
    private var viewMorePosition: Int = -1

    private var isCompleteCoursesExpanded = false
    private var isSubjectTagsExpanded = false
    private var isSubjectsExpanded = false

    fun setSelectedSubject(subjectId: String?) {
        subjectIdSelected = subjectId
    }

    fun getSelectedSubjectId(): String? = subjectIdSelected

    fun setSelectedPosition(position: Int) {
        positionSelected = position
    }

    fun setViewMoreClickedPosition(position: Int) {
        viewMorePosition = position
    }

    fun onViewMoreCompleteCoursesClicked() {
        isCompleteCoursesExpanded = true
    }

    fun onViewMoreSubjectTagsClicked() {
        isSubjectTagsExpanded = true
    }

    /** The subject-count footer toggles the expanded subject list. */
    fun onViewMoreSubjectsClicked() {
        isSubjectsExpanded = !isSubjectsExpanded
    }
}
