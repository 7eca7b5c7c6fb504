/*
 * Factory function that builds a new CourseResourceViewModel, backed by a ModuleListRepo over the
 * fragment's resources, on each call.
 */
package com.dornerio.tbapp.android.courseResource.ui.fragment

import courseresource.CourseResourceViewModel
import com.dornerio.tbapp.android.modulelist.ModuleListRepo

internal class ResourceServiceInit(private val fragment: CourseResourceCommonFragment) : Function0<CourseResourceViewModel> {
    override fun invoke(): CourseResourceViewModel {
        return CourseResourceViewModel(ModuleListRepo(fragment.resources))
    }
}
