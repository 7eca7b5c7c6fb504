/*
 * Mutable settings for a section header: heading and viewAll default to string resources, while
 * liveText and listener must be given.
 */
package app.masterclass

import android.view.View
import androidx.annotation.StringRes
import com.dornerio.tbapp.resource_module.R

data class SectionLabelName(
    var liveText: Int,
    var heading: Int = R.string.free_live,
    @StringRes var viewAll: Int = R.string.view_all,
    var isSkillCourse: Boolean = false,
    var listener: View.OnClickListener
)
