/*
 * Shows a full-screen dialog with a transparent window background and a single tappable action
 * view; tapping it opens TBPassBottomSheet on top. onCreateView inflates the lateinit binding
 * before onViewCreated attaches the click listener, so that order must hold. Tapping builds a
 * parcelable TBPassBottomSheetBundle, stores it under the key the sheet itself supplies, and shows
 * the sheet through this fragment's fragment manager.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.tbPassExpired

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import app.databinding3.ImageCoordinatorBinding

class PassExpiredDialogFragment : DialogFragment() {
    companion object {
        private const val TAG = "PassExpiredDialogFragment"
    }

    private lateinit var binding: ImageCoordinatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.pass_expired_dialog_fragment, container, false)
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, once the dialog exists and is about to show, so it fills
        // the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        binding.actionView.setOnClickListener { v: View -> openPassBottomSheet(v) }
    }

    private fun openPassBottomSheet(v: View) {
        val passBottomSheetBundle = TBPassBottomSheetBundle("courseVideoPassExpired", "", false, "testPass", "","")
        val fragmentBundle = Bundle()
        // The key comes from TBPassBottomSheet.getBundleKey(), so the sheet reads the bundle under
        // the same key it was stored with.
        fragmentBundle.putParcelable(TBPassBottomSheet.getBundleKey(), passBottomSheetBundle)
        val tbPassBottomSheet: DialogFragment = TBPassBottomSheet.newInstance(fragmentBundle)
        // If the fragment manager is null, nothing is shown and the tap has no effect.
        if (fragmentManager != null)
            tbPassBottomSheet.show(fragmentManager!!, "TBPassBottomSheet")
    }
}
