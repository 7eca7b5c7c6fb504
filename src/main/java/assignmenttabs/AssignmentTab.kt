package assignmenttabs

/**
 * One tab of the assignment screen ("Assignment", "Submission"); the tab row shows its title.
 */
data class AssignmentTab(val title: String)
