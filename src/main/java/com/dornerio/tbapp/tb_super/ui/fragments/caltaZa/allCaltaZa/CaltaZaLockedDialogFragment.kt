/*
 * Shows a full-screen, borderless dialog whose body is the Compose DialogContent built from the
 * given caltaZa item and goalData. The dialog itself is handed to that content together with a
 * click callback. The callback raises the shared view model's loading flag and posts a goal lead
 * for goalData.goalId.
 */
package com.dornerio.tbapp.tb_super.ui.fragments.caltaZa.allCaltaZa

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
import caltaza.GoalAllCaltaZaListViewModel
import app.goal.live.GoalCaltaZaUiModel
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import app.caltaza.ui.DialogContent
import app.ui.typography.ThemeContent

class CaltaZaLockedDialogFragment constructor(
    val viewModel: GoalAllCaltaZaListViewModel,
    private var caltaZa: GoalCaltaZaUiModel,
    private var goalData: TestSeriesLockedDialogFragmentUIModel
) :
    DialogFragment() {

    companion object {}

    private lateinit var dialogFragment: Dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The !! throws if the fragment has no dialog. The title feature is removed here, before
        // the Compose view is returned and set as the dialog's content, which is the order Android
        // requires for window features.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogFragment = dialog as Dialog
        val view = ComposeView(requireContext())
        view.setContent {
            ThemeContent {
                Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                    DialogContent(
                        dialogFragment,
                        caltaZa,
                        goalData,
                        onClick = {
                            viewModel.isLoading.value = true
                            viewModel.postGoalLead(
                                goalData.goalId,
                                "join_now_individual_mclass_clicked"
                            )
                        },
                    )
                }
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()

        // The layout is widened in onStart, once the dialog window exists, so the dialog fills the
        // screen. The transparent background set earlier keeps the default frame from showing
        // around the content.
        dialog?.getWindow()?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}
