package doubt.listeners

import com.dornerio.tbapp.models.dnd.DoubtSubjectItem

/**
 * Told when the user ticks or unticks a subject in the doubt filter lists.
 */
interface DoubtSubjectListener {
    fun onSubjectSelected(item: DoubtSubjectItem)
    fun onSubjectDeselected(item: DoubtSubjectItem)
}
