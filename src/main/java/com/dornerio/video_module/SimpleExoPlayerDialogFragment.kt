/*
 * Puts the video player fragment inside a dialog. The dialog's only view is a
 * FragmentContainerView, and its id must stay the same when the dialog is recreated. containerId
 * holds that id and onSaveInstanceState writes it to the saved state. A restored child fragment
 * then finds a container with the same id. The player child is added only on a fresh start, when
 * there is no saved state.
 */
package com.dornerio.video_module

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView

/**
 * The video player in a dialog: it hosts a SimpleExoPlayerFragment with the same arguments (a
 * SimpleExoBundle under "video_player_bundle_new"), so a video plays over the page that opened it.
 */
class SimpleExoPlayerDialogFragment : DialogFragment() {

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply {
            // A saved id is reused; View.NO_ID means nothing was saved, so a new id is generated,
            // for example on the first creation.
            id = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)?.takeIf { it != View.NO_ID }
                ?: View.generateViewId()
            containerId = id
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (containerId != View.NO_ID) outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the player fragment itself, so
        // replacing it here would start a second, fresh player instance.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, SimpleExoPlayerFragment.newInstance(requireArguments()))
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val KEY_CONTAINER_ID = "simple_exo_dialog_container_id"

        fun newInstance(bundle: Bundle): SimpleExoPlayerDialogFragment =
            SimpleExoPlayerDialogFragment().apply { arguments = bundle }
    }
}
