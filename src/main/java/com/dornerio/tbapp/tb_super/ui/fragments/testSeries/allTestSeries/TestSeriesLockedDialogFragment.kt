/*
 * Shows JoinZalteTiaDialog as a full-screen dialog with a transparent background and no title,
 * which closes on an outside tap. The view model, card and goal data come in through the
 * constructor rather than through fragment arguments. When the dialog is clicked, it sets the
 * shared view model's loadingLiveData to true, which SelbeBexListFragment observes to open its
 * subscription sheet. It then posts a goal lead for the goal shown in the dialog.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.testSeries.allTestSeries

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.coaching.JoinZalteTiaDialog
import testseries.TestSeriesCard
import app.ui.typography.AppTheme
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import app.testseries.viewmodel.SelbeBexListViewModel

class TestSeriesLockedDialogFragment(
    val testSeriesViewModel: SelbeBexListViewModel,
    private var testSeries: TestSeriesCard,
    private var goalData: TestSeriesLockedDialogFragmentUIModel,
    private var screen: String
) : DialogFragment() {

    /**
     * Holds the fragment's own Dialog, set in onCreateView and passed to JoinZalteTiaDialog.
     */
    private lateinit var dialogFragment: Dialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window feature is requested before any content view is set; the `!!` throws when the
        // fragment has no dialog.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogFragment = dialog as Dialog
        dialog!!.setCanceledOnTouchOutside(true)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                        // The click first raises loadingLiveData and then posts a
                        // "join_now_individual_test_clicked" lead for goalData.goalId.
                        JoinZalteTiaDialog(
                            viewModel = testSeriesViewModel,
                            dialogFragment,
                            testSeries,
                            goalData,
                            screen,
                            onClick = {
                                testSeriesViewModel.loadingLiveData.value = true
                                testSeriesViewModel.postGoalLead(
                                    goalData.goalId,
                                    "join_now_individual_test_clicked"
                                )
                            })
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized to MATCH_PARENT in both directions after super.onStart, when the
        // dialog window is in place, so the Compose column can fill the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
