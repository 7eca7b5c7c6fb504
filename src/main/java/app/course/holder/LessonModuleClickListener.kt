/*
 * Callback that receives the bundle when a lesson submodule is clicked.
 */
package app.course.holder

import com.dornerio.tbapp.models.bundles.LessonSubModuleClickedBundle

interface LessonModuleClickListener {
    fun onLessonModuleClicked(lessonSubModuleClickedBundle: LessonSubModuleClickedBundle)
}
