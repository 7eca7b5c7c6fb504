/*
 * Shows a full-screen bottom sheet dialog whose Compose content lists program cards loaded through
 * MivoRaViewModel. onCreate creates the view model and applies the dialog style. onCreateView then
 * clears the window background and title, asks the view model to load card data, and renders a
 * column that stays empty until the observed LiveData emits a non-null value. onActivityCreated
 * clears the sheet container's color, onStart stretches the window to the parent's size, and the
 * card list's click callback dismisses the sheet.
 */
package com.dornerio.tbapp.select.velviRa.programBottomSheet

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.auth.ui.isDarkSurface
import app.mivora.MivoRaViewModel
import app.select.viewholder.ProgramCardList
import app.ui.typography.AppTheme
import app.ui.typography.ThemeColors
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.resource_module.R

class MivoRaBottomSheet : BottomSheetDialogFragment() {
    lateinit var viewModel: MivoRaViewModel

    private fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so its card data is not
        // shared with the host activity.
        viewModel = ViewModelProvider(this)[MivoRaViewModel::class.java]
    }

    private fun configureDialogWindow() {
        // Both window calls are skipped when the dialog or its window is not available yet.
        if (dialog != null && dialog!!.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment's root view sits inside the sheet's container, so clearing the parent's
        // color leaves only the Compose column's background visible.
        val bottomSheet: View? = view?.parent as? View
        bottomSheet?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyleWithEditText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        configureDialogWindow()
        // The load is only requested here; its result arrives later through the LiveData observed
        // inside the composition.
        viewModel.getProgramCardData()
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme.ThemeContent {
                    // observeAsState yields null until the LiveData has a value, then recomposes
                    // on each new value.
                    val programCardData = viewModel.getProgramCardLiveData().observeAsState().value
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(
                                if (isDarkSurface()) ThemeColors.surfaceBlue else Color(0xFFF3FFFC)
                            ),
                        horizontalAlignment = Alignment.Start
                    ) {
                        programCardData?.let {
                            ProgramCardList(
                                modifier = Modifier,
                                newProgramCardList = it,
                                hasOpenForFreeExamContent = true,
                                fromScreen = "SkillPageBottomSheet",
                                onClick = { dismiss() },
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after the dialog is shown, so this window size overrides the default sheet
        // layout.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        /**
         * The arguments bundle is empty and exists only so callers get a consistent factory.
         */
        fun newInstance(): MivoRaBottomSheet {
            val args = Bundle()
            val fragment = MivoRaBottomSheet()
            fragment.arguments = args
            return fragment
        }

        /**
         * Public tag that callers can use when showing or finding this sheet.
         */
        val tag: String = "MivoRaBottomSheet"

    }
}
