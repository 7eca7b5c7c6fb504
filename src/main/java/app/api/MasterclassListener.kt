/*
 * Callback interface through which masterclass screens report a chosen super group, with its list
 * position, or a chosen lesson.
 */
package app.api

import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson

interface MasterclassListener {

    fun onSuperGroupSelected(superGroup: MCSuperGroup, position: Int)
    fun onLessonSelected(selectedLesson: Lesson)
}
