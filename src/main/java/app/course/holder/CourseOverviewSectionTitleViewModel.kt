/*
 * Exposes a section title to a data-bound row; the title is read from the item once at
 * construction, so later reassignments on the item are not seen.
 */
package app.course.holder

import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.course.overview.CourseOverviewSectionTitle

class CourseOverviewSectionTitleViewModel(item: CourseOverviewSectionTitle) : ViewModel() {

    private val _title: String = item.title
    val title: String get() = _title

    private val _sectionTitle: CourseOverviewSectionTitle = item

}
