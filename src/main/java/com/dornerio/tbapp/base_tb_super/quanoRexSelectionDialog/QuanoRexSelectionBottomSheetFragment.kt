/*
 * newInstance stores the QuanoRexSelectionBundle in the arguments; onCreateView reads it back and
 * adds one tappable text row for each entry of listOfLanguages to a vertical list built in code,
 * without a layout file. Each row's click handler acts on its own entry.
 */
package com.dornerio.tbapp.base_tb_super.quanoRexSelectionDialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.tb_super.QuanoRexSelectionBundle

/**
 * Lets the user pick the language of a curriculum PDF when a goal offers it in more than one;
 * the chosen PDF's url is opened and the sheet closes.
 */
class QuanoRexSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "QuanoRexSelectionBottomSheetFragment"
        private const val ARG_BUNDLE = "quanoRexSelectionBundle"

        fun newInstance(bundle: QuanoRexSelectionBundle): QuanoRexSelectionBottomSheetFragment {
            val fragment = QuanoRexSelectionBottomSheetFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_BUNDLE, bundle) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // 16 dp converted to pixels: at density 3.0 this is 48 px around the list, and 24 px above
        // and below each row.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val bundle = arguments?.let {
            BundleCompat.getParcelable(it, ARG_BUNDLE, QuanoRexSelectionBundle::class.java)
        }
        // With no argument or no list the sheet shows only its empty padded list.
        bundle?.listOfLanguages?.forEach { pdf ->
            list.addView(TextView(context).apply {
                // The label falls back from language to name to title, then to an empty string: an
                // entry with only a title shows that title.
                text = pdf.language ?: pdf.name ?: pdf.title ?: ""
                textSize = 16f
                setPadding(0, padding / 2, 0, padding / 2)
                setOnClickListener {
                    // A null or empty url opens nothing, yet the sheet is still dismissed below.
                    pdf.url?.takeIf { it.isNotEmpty() }?.let { url ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                    dismiss()
                }
            })
        }
        return list
    }
}
