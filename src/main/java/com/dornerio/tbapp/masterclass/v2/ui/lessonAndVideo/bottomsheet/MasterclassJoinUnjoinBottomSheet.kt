/*
 * Shows a full-screen transparent dialog whose Compose content renders either the joined or the
 * unjoined composable, chosen by the joined flag. Every action dismisses the dialog. Only the
 * unjoin action also reports the series id to the listener before closing. Window setup happens in
 * onCreateView, and onStart then stretches the window to the parent's size.
 */
package com.dornerio.tbapp.masterclass.v2.ui.lessonAndVideo.bottomsheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.course.callbacks.TextCallback
import app.ui.typography.ThemeContent
import app.ui.unjoined

/**
 * The series' title, id and state travel in the arguments, so the system can recreate the sheet;
 * the listener cannot, so on a recreated sheet unjoin only closes it.
 */
class MasterclassJoinUnjoinBottomSheet() : DialogFragment() {

    /**
     * For callers. The no-argument primary constructor is the one the fragment manager uses when
     * it recreates the sheet.
     */
    constructor(
        seriesTitle: String,
        seriesID: String,
        joined: Boolean,
        unjoinClickListener: TextCallback
    ) : this() {
        arguments = Bundle().apply {
            putString("seriesTitle", seriesTitle)
            putString("seriesID", seriesID)
            putBoolean("joined", joined)
        }
        this.unjoinClickListener = unjoinClickListener
    }

    companion object {}

    /**
     * Read from the arguments on each access. A missing title or id becomes an empty string, and a
     * missing flag reads as false. requireArguments throws if the sheet was made with the empty
     * constructor and never given arguments.
     */
    private val seriesTitle: String get() = requireArguments().getString("seriesTitle").orEmpty()
    private val seriesID: String get() = requireArguments().getString("seriesID").orEmpty()
    private val joined: Boolean get() = requireArguments().getBoolean("joined")
    private var unjoinClickListener: TextCallback? = null

    /**
     * Assigned in onCreateView before the content is set, so the dismiss lambdas below find it
     * initialised.
     */
    private lateinit var dialogFragment: Dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The !! throws if there is no dialog. requestWindowFeature has to run before the dialog
        // gets its content view, which DialogFragment sets only after onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogFragment = dialog as Dialog
        return context?.let {
            ComposeView(it).apply {
                setContent {
                    ThemeContent {
                        // Full-screen area; a tap on it dismisses the dialog.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .clickable { dialogFragment.dismiss() },
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Read from the arguments at composition time. Both actions of the
                            // joined variant only dismiss.
                            if (joined) {
                                app.ui.joined(
                                    seriesTitle = seriesTitle,
                                    cancelClickAction = { dialogFragment.dismiss() },
                                    joinClickAction = { dialogFragment.dismiss() }
                                )
                            } else {
                                // Only the unjoin action reaches the listener, passing seriesID.
                                // If the listener is null, the sheet still dismisses.
                                unjoined(
                                    seriesTitle = seriesTitle,
                                    goBackClickAction = { dialogFragment.dismiss() },
                                    cancelClickAction = { dialogFragment.dismiss() },
                                    unjoinClickListener = {
                                        unjoinClickListener?.onText(seriesID)
                                        dialogFragment.dismiss()
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart has shown the dialog. Together with the transparent background
        // from onCreateView, this lets the Compose column cover the whole screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
}
