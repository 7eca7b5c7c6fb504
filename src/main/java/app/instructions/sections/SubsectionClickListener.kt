/*
 * Callback through which a tapped subsection row reports its Subsection.
 */
package app.instructions.sections

import com.dornerio.tbapp.models.tests.instructions.Subsection

interface SubsectionClickListener {
    fun onSubsectionClicked(subsection: Subsection)
}
