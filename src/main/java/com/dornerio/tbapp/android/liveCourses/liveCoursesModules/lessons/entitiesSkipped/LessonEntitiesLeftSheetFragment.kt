/*
 * Wraps LessonEntitiesLeftDialogFragment as a child fragment inside a bottom sheet. newInstance
 * stores the params, onCreateView gives a bare FrameLayout as the container, and onViewCreated
 * adds the child into it. A lifecycle callback on the child fragment manager ties the sheet's life
 * to the child's view.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.entitiesSkipped

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.R

/**
 * The "activities left" content of LessonEntitiesLeftDialogFragment shown in a bottom sheet, used
 * for a course-based lesson that can't be shared. The sheet closes when its content closes.
 */
class LessonEntitiesLeftSheetFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(entitiesLeftDialogParams: EntitiesLeftDialogParams): LessonEntitiesLeftSheetFragment {
            val fragment = LessonEntitiesLeftSheetFragment()
            // onViewCreated reads the params back under this same key.
            fragment.arguments = Bundle().apply { putParcelable("module_list", entitiesLeftDialogParams) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container_fl }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without params there is nothing to show, so the sheet closes at once.
        val params = arguments?.getParcelable<EntitiesLeftDialogParams>("module_list") ?: return dismiss()
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                // Dismissing after state is saved would throw. So when the child's view is
                // destroyed during a state save, such as a configuration change, the sheet stays
                // open.
                if (f is LessonEntitiesLeftDialogFragment && isAdded && !isStateSaved) dismiss()
            }
        }, false)
        // After recreation the child fragment manager restores the child itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(view.id, LessonEntitiesLeftDialogFragment.newInstance(params))
                .commit()
        }
    }
}
