/*
 * Single callback that receives one clicked lesson item.
 */
package app.course.callbacks

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem

interface LessonItemListener {
    fun onLessonItemClick(masterclassUILessonItem: MasterclassUILessonItem)
}
