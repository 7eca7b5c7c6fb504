package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dornerio.tbapp.R

/**
 * Confirms that a video report was sent; the close icon dismisses it.
 */
class ReportSubmittedDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.report_video_success_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.heading).text =
            getString(com.dornerio.tbapp.resource_module.R.string.issue_reported_online)
        view.findViewById<TextView>(R.id.sub_heading).text =
            getString(com.dornerio.tbapp.resource_module.R.string.report_successful_message)
        view.findViewById<View>(R.id.close_iv).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // the card takes the screen's width (less its margins); a dialog's window otherwise wraps its content
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            ReportSubmittedDialogFragment().show(fragmentManager, "ReportSubmittedDialogFragment")
        }
    }
}
