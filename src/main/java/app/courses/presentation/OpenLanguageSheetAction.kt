package app.courses.presentation

import androidx.fragment.app.FragmentManager
import com.dornerio.tbapp.base_tb_super.languageDialog.CourseLanguagesBottomSheetDialogFragment

/**
 * Function that opens a course languages bottom sheet dialog fragment.
 *
 * @param String [goalId] The goal ID.
 * @param String [goalTitle] The goal title.
 * @param Boolean [showPitch] Indicates if the pitch should be shown.
 * @param androidx.fragment.app.FragmentManager [parentFragmentManager] The fragment manager of the parent fragment.
 */
class OpenLanguageSheetAction(
    private val goalId: String,
    private val goalTitle: String,
    private val showPitch: Boolean,
    private val parentFragmentManager: FragmentManager
) : () -> Unit {

    /**
     * The third argument is "2" when showPitch is set and "1" otherwise. The fixed tag lets the
     * fragment manager find this sheet by name.
     */
    override fun invoke() {
        CourseLanguagesBottomSheetDialogFragment.newInstance(goalId, goalTitle, if (showPitch) "2" else "1").show(
                parentFragmentManager, "CourseLanguagesBottomSheetDialogFragment"
            )
    }
}
