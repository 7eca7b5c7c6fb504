/*
 * Shows a full-screen Compose dialog with a transparent background that presents the mail block
 * card. `newInstance` packs the id, title, description, icon, submitText and type into the
 * fragment arguments, and `onCreateView` reads them back into fields before composing, so the
 * arguments must be set before the view is created. The view model is scoped to this fragment. The
 * card reports dismissal through `toDismissDialogCard`. The dialog closes only when that callback
 * passes true, because `BlockDialog` ignores back presses.
 */
package com.dornerio.tbapp.userprofile.accountBlockFlow

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import accountblock.AccountBlockViewModel
import accountblock.showMailBlockCard
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.resource_module.R

/**
 * Full-screen dialog that shows the mail block card. Back presses never close it; only the card's
 * button can dismiss it.
 */
class AccountBlockDialogFragment : DialogFragment() {

    // Back presses are ignored so the dialog cannot be closed that way
    class BlockDialog(context: FragmentActivity, theme: Int) : Dialog(context, theme) {

        override fun onBackPressed() {
            return
        }

    }

    /**
     * The window only takes `requestFeature` before its content is set, so this runs in
     * `onCreateView`, before the returned view is attached; by then `onCreateDialog` has already
     * created the dialog.
     */
    private fun applyTransparentWindow() {
        dialog?.let { it ->
            it.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
            it.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }


    /**
     * Links the card's callback to the dialog: false leaves it open and true calls `dismiss`.
     */
    private fun dismissIfRequested(dismissRequested: Boolean) {
        if (dismissRequested) {
            dismiss()
        }
    }

    /**
     * Obtained with `ViewModelProvider(this)`, so it belongs to this fragment and is separate from
     * any activity-scoped instance.
     */
    lateinit var viewModel: AccountBlockViewModel

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[AccountBlockViewModel::class.java]
    }


    /**
     * The `theme` value handed to `BlockDialog` in `onCreateDialog` comes from this override.
     */
    override fun getTheme(): Int = R.style.LightTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in `onCreate`, before `onCreateDialog` builds the dialog, for the style to
        // apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        initViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // `theme` here resolves to the `getTheme` override, so the dialog is built with
        // `LightTheme`.
        return BlockDialog(requireActivity(), theme)
    }

    lateinit var userId: String
    /**
     * Filled from the arguments in `onCreateView` and read-only outside the class; a missing key
     * leaves an empty string.
     */
    var title = ""
        private set
    var type = ""
        private set
    var icon = ""
        private set
    var description = ""
        private set
    var submitText = ""
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Absent keys fall back to an empty string. `requireArguments` throws
        // `IllegalStateException` if no arguments bundle was set, as happens when the fragment is
        // built without `newInstance`.
        userId = arguments?.getString("id") ?: ""
        title = requireArguments().getString("title") ?: ""
        type = requireArguments().getString("type") ?: ""
        icon = requireArguments().getString("icon") ?: ""
        description = requireArguments().getString("description") ?: ""
        submitText = requireArguments().getString("submitText") ?: ""

        applyTransparentWindow()

        return ComposeView(requireContext()).apply {
            setContent {
                // This is the `ComposeView`'s own context, captured for the card.
                val context = context
                if (context != null) {
                    // As in BlockedAccountFragment, the server's submitText labels the checkbox
                    // and the card's button carries the local text; the button dismisses.
                    showMailBlockCard(
                        backgroundColor = androidx.compose.ui.graphics.Color.Transparent,
                        title = title,
                        viewModel = viewModel,
                        id = userId,
                        description = description,
                        markText = submitText,
                        btnColor = 0,
                        type = type,
                        context = context,
                        buttonText = "Okay Got It !",
                        icon = icon,
                        startMail = {},
                        toDismissDialogCard = {
                            dismissIfRequested(it)
                        })
                }
            }

        }
    }


    override fun onStart() {
        super.onStart()
        dismissIfRequested(false)

        // Stretches the dialog window to fill the screen once it has a window in `onStart`.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(
            id: String?,
            title: String?,
            description: String?,
            icon: String?,
            submitText: String?,
            type: String?,
        ): AccountBlockDialogFragment {
            val bundle = Bundle().apply {
                putString("id", id)
                putString("title", title)
                putString("description", description)
                putString("icon", icon)
                putString("submitText", submitText)
                putString("type", type)
            }
            // Only the id is required: null throws, but an empty or blank id passes.
            if (id == null) {
                throw IllegalArgumentException("user id cannot be null")
            }
            return AccountBlockDialogFragment().also {
                it.arguments = bundle
            }
        }
    }

}
