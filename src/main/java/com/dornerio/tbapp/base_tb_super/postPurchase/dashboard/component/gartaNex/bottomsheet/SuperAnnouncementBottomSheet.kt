/*
 * show puts the announcement into the fragment arguments under ARG_ITEM, and onCreateView reads it
 * back and builds the two text views in code, with no layout file and no use of the inflater.
 */
package com.dornerio.tbapp.base_tb_super.postPurchase.dashboard.component.gartaNex.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementItem

/**
 * Shows one goal announcement in full: its date above the whole message.
 */
class SuperAnnouncementBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "SuperAnnouncementBottomSheet"
        private const val ARG_ITEM = "announcementItem"

        fun show(fragmentManager: FragmentManager, item: AnnouncementItem) {
            SuperAnnouncementBottomSheet().apply {
                // Arguments survive fragment recreation, so the sheet can rebuild its text after a
                // configuration change.
                arguments = Bundle().apply { putParcelable(ARG_ITEM, item) }
            }.show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // 16 dp in pixels: at density 2.0 this is 32 px, and the message gets half of it, 16 px,
        // above it.
        val padding = (16 * resources.displayMetrics.density).toInt()
        // BundleCompat reads the parcelable alike on old and new Android versions; missing
        // arguments give null, and both texts then show empty.
        val item = arguments?.let { BundleCompat.getParcelable(it, ARG_ITEM, AnnouncementItem::class.java) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = item?.date.orEmpty(); textSize = 12f })
            addView(TextView(context).apply {
                text = item?.msg.orEmpty()
                textSize = 16f
                setPadding(0, padding / 2, 0, 0)
            })
        }
    }
}
