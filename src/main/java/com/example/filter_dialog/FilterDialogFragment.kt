/*
 * Builds its whole layout in code: a search box, the category list and item list side by side, and
 * Reset and Apply buttons. All state lives in the activity-scoped FilterSharedViewModel, which is
 * created with the "filterType" argument. resultLiveData delivers the screen data as a list:
 * element 0 holds the categories and element 1 the shown category's items. The two RowAdapters
 * display these lists and pass row taps back to the view model. onViewCreated starts loading with
 * getFilterData, and a successful applyResultLiveData closes the dialog.
 */
package com.example.filter_dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterSharedViewModel
import com.dornerio.tbapp.network.RequestResult
import com.example.filter_dialog.models.CategoryItem
import com.example.filter_dialog.models.FilterItem

/**
 * The filter dialog of a list screen (quizzes): the filter categories on the left, the selected
 * category's items with a search box on the right, and reset / apply. It works on the activity's
 * FilterSharedViewModel, so the list screen reads the applied selection (getFilterMap) once
 * applyResultLiveData reports it. Arguments: "filterType" and "filter_pos" (the category shown first).
 */
class FilterDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(args: Bundle): FilterDialogFragment = FilterDialogFragment().apply { arguments = args }
    }

    private lateinit var viewModel: FilterSharedViewModel
    /**
     * Category rows are plain text and show bold when selected. A tap only notifies the view
     * model, and the lists themselves change only when resultLiveData delivers new data.
     */
    private val categoryAdapter = RowAdapter<CategoryItem>({ it.name }, { it.isSelected }, true) { viewModel.onCategorySelected(it) }
    private val itemAdapter = RowAdapter<FilterItem>({ "${it.name} (${it.count})" }, { it.isSelected }, false) {
        // The flag is flipped in place before the view model is told, so onFilterSelected receives
        // the item already in its new state.
        it.isSelected = !it.isSelected
        viewModel.onFilterSelected(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filterType = arguments?.getString("filterType").orEmpty()
        // Scoping to the activity lets the list screen and this dialog share one instance. The
        // factory runs only when the activity holds no instance yet, so a later dialog's
        // filterType does not replace the existing view model.
        viewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FilterSharedViewModel(filterType) as T
        })[FilterSharedViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val search = EditText(context).apply { hint = "Search" }
        search.addTextChangedListener(object : TextWatcher {
            // Holds the text as it was before the current edit, so afterTextChanged can pass both
            // the new text and the previous text to onSearchTextChanged.
            private var before = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                before = s?.toString().orEmpty()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onSearchTextChanged(s?.toString().orEmpty(), before)
            }
        })
        val lists = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Weights 2 and 3 give the categories two fifths of the width and the items three
            // fifths.
            addView(list(categoryAdapter), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f))
            addView(list(itemAdapter), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f))
        }
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(Button(context).apply {
                text = "Reset"
                setOnClickListener { viewModel.resetFilter() }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply {
                text = "Apply"
                setOnClickListener { viewModel.applyFilter() }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(lists)
            addView(buttons)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            // The screen data holds the categories first and the shown category's items second.
            if (result is RequestResult.Success) {
                // A success whose data is not a List is ignored. A missing or non-list element
                // reaches submit as null, which empties that adapter.
                val data = result.data as? List<*> ?: return@observe
                categoryAdapter.submit(data.getOrNull(0) as? List<*>)
                itemAdapter.submit(data.getOrNull(1) as? List<*>)
            }
        }
        viewModel.applyResultLiveData.observe(viewLifecycleOwner) { result ->
            if (result is RequestResult.Success && isAdded) dismissAllowingStateLoss()
        }
        // Without "filter_pos", loading starts at "0".
        viewModel.getFilterData(arguments?.getString("filter_pos") ?: "0")
    }

    private fun list(rowAdapter: RecyclerView.Adapter<*>) = RecyclerView(requireContext()).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = rowAdapter
    }

    /** One text row per item; a category row shows bold when selected, an item row as a check box. */
    private class RowAdapter<T : Any>(
        private val label: (T) -> String,
        private val selected: (T) -> Boolean,
        private val plainRows: Boolean,
        private val onClick: (T) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The rows shown; each submit replaces them all.
         */
        private val rows = ArrayList<T>()

        @Suppress("UNCHECKED_CAST")
        fun submit(items: List<*>?) {
            rows.clear()
            // Null elements are skipped. Rows keep references to the submitted objects, so an
            // in-place isSelected change shows on the next bind.
            items?.forEach { (it as? T)?.let(rows::add) }
            // A full refresh, since submit may change every row.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // CheckBox extends TextView, which lets onBindViewHolder cast every row view to
            // TextView.
            val view = if (plainRows) TextView(parent.context) else CheckBox(parent.context)
            view.setPadding(24, 24, 24, 24)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val view = holder.itemView as TextView
            view.text = label(row)
            if (view is CheckBox) view.isChecked = selected(row)
            else view.setTypeface(null, if (selected(row)) Typeface.BOLD else Typeface.NORMAL)
            view.setOnClickListener {
                onClick(row)
                // The holder's current position is read when the tap happens. Rebinding that row
                // repaints its check or bold state from selected(row).
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
