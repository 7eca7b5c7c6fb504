/*
 * Reports a click on an unselected section card, with its id and position.
 */
package app.solutions.sections

interface SectionClickListener {
    fun onSectionClick(sectionId:String, position: Int)
}
