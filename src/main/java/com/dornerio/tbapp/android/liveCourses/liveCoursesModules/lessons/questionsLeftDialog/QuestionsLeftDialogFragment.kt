/*
 * Inflates a dialog layout, fills its three text views from the params newInstance stored, and
 * wires two buttons. Both buttons close the dialog, and ignore also finishes the host activity.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.questionsLeftDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dornerio.tbapp.R

/**
 * Asks before leaving an attempt that still has unanswered questions: "okay" goes back to the
 * questions, "ignore" leaves the screen.
 */
class QuestionsLeftDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_PARAMS = "questions_left_params"

        fun newInstance(params: QuestionsLeftDialogFragmentParams): QuestionsLeftDialogFragment {
            val fragment = QuestionsLeftDialogFragment()
            fragment.arguments = Bundle().apply { putParcelable(KEY_PARAMS, params) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog is null when the fragment is shown as a plain embedded fragment, and the call is
        // skipped then. When it is shown as a dialog, the transparent window lets only the
        // inflated layout show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_entity_questions_left, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without params the texts keep whatever the layout sets, and the buttons still work.
        arguments?.getParcelable<QuestionsLeftDialogFragmentParams>(KEY_PARAMS)?.let {
            view.findViewById<TextView>(R.id.name_header_tv).text = it.moduleName
            view.findViewById<TextView>(R.id.entity_type_tv).text = it.moduleType
            view.findViewById<TextView>(R.id.questions_count_tv).text = it.questionsLeft
        }
        view.findViewById<View>(R.id.okay_btn).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.ignore_btn).setOnClickListener {
            dismiss()
            // activity is null if the fragment is no longer attached, and then only the dialog
            // closes.
            activity?.finish()
        }
    }
}
