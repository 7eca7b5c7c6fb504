/*
 * Bottom sheet showing the environment list from AppPrefs in a two-column vertical grid.
 * onCreateView inflates and binds the layout. onViewCreated then calls init to attach the layout
 * manager and adapter and submit the list. onActivityCreated makes the sheet's parent view
 * transparent so that only the layout's own background shows.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.runtimeflavor

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.login.R
import apilist.ApiListAdapter
import app.login.binding.SheetApiListBinding
import app.prefs.AppPrefs

class APIListSheetFragment : BottomSheetDialogFragment() {
    private var binding: SheetApiListBinding? = null
    private var adapter: ApiListAdapter? = null

    private fun init() {
        binding?.recyclerView?.let { rv ->
            rv.apply {
                layoutManager = GridLayoutManager(
                    context,
                    2,
                    GridLayoutManager.VERTICAL,
                    false
                )
                // Inside apply the bare name adapter means the RecyclerView's property, so the
                // qualified this is needed to keep the same instance in the fragment field.
                adapter = ApiListAdapter().also { this@APIListSheetFragment.adapter = it }
            }
        }

        // Runs only if init found a recyclerView and created the adapter. Otherwise adapter is
        // null and nothing is submitted.
        adapter?.submitList(AppPrefs.getEnvironments())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // requireView throws if there is no view yet. The cast expects the sheet view to already
        // sit inside a parent View.
        val parent = requireView().parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with attachToRoot false leaves adding the view to the container up to the
        // fragment machinery.
        binding = SheetApiListBinding.bind(inflater.inflate(R.layout.sheet_api_list, container, false))

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    companion object {
        fun create() = APIListSheetFragment()
    }
}
