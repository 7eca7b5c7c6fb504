/*
 * Shows a bottom-sheet dialog that the user cannot cancel, where they give an NPS rating built
 * with Compose, and passes each user action to NPSViewModel. newInstance stores the start
 * parameters as arguments. onCreateView reads them into fields and sets the Compose content.
 * onViewCreated asks for NPS data for the starting score and then watches dismissed. SetupUI
 * collects uiState, submits whenever ratingScore changes to a non-negative value, and shows a
 * thank-you sheet while showSuccessPopup is true. Done sets dismissed, and that closes the
 * fragment.
 */
package com.dornerio.tbapp.feedback.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.nps.NPSStartParams
import app.paging.ViewModelFactory
import kotlinx.coroutines.launch
import app.ui.typography.AppTheme
import ui.ThankYouBottomSheet
import feedback.nps.usecase.GlobalNpsUseCase
import feedback.nps.usecase.PostNpsUseCase
import app.feedback.nps.NPSViewModel

class NPSBottomSheet  : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(startParams: NPSStartParams): NPSBottomSheet {
            // The Bundle keys here must match the ones readArguments reads back.
            return NPSBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("rating_score", startParams.ratingSCore)
                    putString("nps_type", startParams.npsType)
                    putString("goalId", startParams.goalId)
                }
            }
        }
    }

    private val viewModel: NPSViewModel by viewModels {
        ViewModelFactory(NPSViewModel::class) {
            val globalNpsUseCase = GlobalNpsUseCase(resources)
            val postNpsUseCase = PostNpsUseCase(resources)
            NPSViewModel(globalNpsUseCase, postNpsUseCase)
        }
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so -1 stays only when arguments itself is null.
     */
    private var ratingScore: Int = -1

    var npsType = ""
        private set
    var goalId = ""
        private set

    /**
     * Runs in onCreateView, so npsType and goalId are set before SetupUI and submitRating use
     * them.
     */
    private fun readArguments() {
        ratingScore = arguments?.getInt("rating_score") ?: -1
        npsType = arguments?.getString("nps_type") ?: ""
        goalId = arguments?.getString("goalId") ?: ""
    }

    private fun observeViewModel() {
        // Tying the observer to viewLifecycleOwner stops it when the view is destroyed, so dismiss
        // is never called on a torn-down view.
        viewModel.dismissed.observe(viewLifecycleOwner) { dismissIfRequested(this, it) }
    }

    private fun dismissIfRequested(sheet: NPSBottomSheet, shouldDismiss: Boolean) {
        if (shouldDismiss) sheet.dismiss()
    }

    private fun expandBottomSheet(sheet: NPSBottomSheet) {
        // dialog is null outside the dialog's lifetime, and the safe cast makes this a no-op for
        // other dialog types.
        val dialog = sheet.dialog as? BottomSheetDialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Setting peekHeight to the measured height makes the collapsed state as tall as
                // the sheet. For example, a 600 px sheet gets a 600 px peek, so it cannot rest
                // partly open.
                bottomSheetBehavior.peekHeight = it.height
                // Clears the background of the design_bottom_sheet container around the Compose
                // content.
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    fun submitRating() {
        // Uses the score from the arguments, which is -1 when no arguments were passed.
        viewModel.getGlobalNPSData(ratingScore, npsType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A non-cancelable fragment dialog ignores back presses and touches outside the sheet, so
        // the user closes it only through Done or the screen's own actions.
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        readArguments()

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    SetupUI()
                }
            }
        }
    }

    /**
     * A single stored listener instance lets onStop remove exactly the object that onStart added.
     */
    private val expandListener = ViewTreeObserver.OnGlobalLayoutListener { expandBottomSheet(this) }

    override fun onStart() {
        super.onStart()

        // While started, every layout pass re-expands the sheet and resets peekHeight to the
        // current height; dialog and its sheet view exist only after onStart. onStop removes the
        // listener, so starts do not stack listeners.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(expandListener)
    }

    override fun onStop() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(expandListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data request starts before the dismissed observer is attached.
        submitRating()
        observeViewModel()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun SetupUI() {

        val state = viewModel.uiState.collectAsState()

        // Keyed on ratingScore, so it reruns only when the score changes, and negative scores
        // never submit.
        LaunchedEffect(key1 = state.value.ratingScore) {
            if (state.value.ratingScore >= 0)
                viewModel.submitNPS(state.value, goalId = goalId)
        }

        // The sheet is shown and hidden only from code, never by user gestures
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = { false })

        // Runs again each time showSuccessPopup flips, moving the sheet in step with the state
        // flag.
        LaunchedEffect(key1 = state.value.showSuccessPopup) {
            if (state.value.showSuccessPopup) sheetState.show()
            else sheetState.hide()
        }

        val coroutineScope = rememberCoroutineScope()

        // The main screen is drawn only when nothing is loading and showError is blank. A rating
        // tap saves the rating and reloads data for it. Done clears the submitted state and then
        // sets dismissed to true, which the observer from observeViewModel turns into dismiss().
        ThankYouBottomSheet(
            state = sheetState,
            onDone = {
                coroutineScope.launch {
                    viewModel.clearSubmitted()
                    viewModel.dismissed.value = true
                }
            },
            mainContent = {
                if (!state.value.isLoading && state.value.showError.isBlank())
                    GlobalNpsScreen(
                        modal = state,
                        onRatingClicked = { rating ->
                            viewModel.setRating(rating)
                            viewModel.getGlobalNPSData(rating, npsType)
                        },
                        onChipSelect = { viewModel.toggleOption(it.id) },
                        onCommentChanged = { viewModel.setComment(it) },
                        onCancel = { viewModel.postDismiss(state.value.npsType) },
                        onSubmit = { viewModel.submitNPS(state.value, true, goalId) },
                    )
            }
        )
    }
}
