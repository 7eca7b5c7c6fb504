/*
 * The holder's item view is itself a horizontal RecyclerView, whose inner adapter draws one
 * TextView chip per category. bind swaps in the category list and the display flags that the
 * adapter reads, then refreshes it. A chip tap can move the selection onto that chip before the
 * listener is called. The selection lives in the CategoryItem objects themselves, so it lasts only
 * while the same objects are bound.
 */
package supercategory

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.weldafen.CategoryClickListener
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem
import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItemHorizontal

/**
 * A horizontal row of category chips (the subjects of a goal's notes or practice screen); tapping
 * one tells the listener, which loads that category. The selected chip shows in bold.
 */
class CategoryItemHorizontalViewHolder(
    private val list: RecyclerView,
    private val listener: CategoryClickListener
) : RecyclerView.ViewHolder(list) {

    /**
     * The list the chip adapter reads; bind replaces it and notifies the adapter.
     */
    private var categories: List<CategoryItem> = emptyList()
    /**
     * When true, each chip appends its subcategory count in brackets.
     */
    private var showSubCategoryCount = false
    /**
     * When true, a tap moves the selection onto the tapped chip before the listener is told.
     */
    private var selectOnClick = false

    private val chipAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = categories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val chip = TextView(parent.context)
            // 12dp in pixels, e.g. 24 at density 2. The vertical padding is half of that.
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            chip.setPadding(padding, padding / 2, padding, padding / 2)
            return object : RecyclerView.ViewHolder(chip) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = categories[position]
            val chip = holder.itemView as TextView
            // With counts on, a chip reads e.g. "Maths (4)".
            chip.text = if (showSubCategoryCount) "${item.title} (${item.subCategoryCount})" else item.title
            chip.isSelected = item.isSelected
            // Selected chips get a bold face and the rest get a normal one. Both cases are set
            // because chips are recycled.
            chip.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
            chip.setOnClickListener {
                // The position is read at tap time rather than at bind time, so it stays correct
                // after the list changes. A chip no longer in the adapter ignores the tap.
                val index = holder.bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                if (selectOnClick) {
                    // Exactly one category is left selected, the tapped one; every other category
                    // is cleared. The whole row is then redrawn to update bold and selected state.
                    categories.forEachIndexed { i, category -> category.isSelected = i == index }
                    notifyDataSetChanged()
                }
                // Called whether or not the selection moved, with the tapped category and its
                // index.
                listener.onCategoryClick(categories[index], index)
            }
        }
    }

    init {
        // The layout manager is set once per holder and laid out left to right.
        list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
        list.adapter = chipAdapter
    }

    /**
     * Shows item's categories; scrollToSelected brings the selected chip into view. pageName is the
     * screen the row is on.
     */
    fun bind(
        item: CategoryItemHorizontal,
        showSubCategoryCount: Boolean = false,
        scrollToSelected: Boolean = false,
        selectOnClick: Boolean = false,
        pageName: String = ""
    ) {
        // Holds the caller's list, so a selection change made by a tap shows up in the item passed
        // in.
        categories = item.categories
        this.showSubCategoryCount = showSubCategoryCount
        this.selectOnClick = selectOnClick
        // A full refresh, because the new list may differ in length and content.
        chipAdapter.notifyDataSetChanged()
        // indexOfFirst returns -1 when nothing is selected, and then no scroll happens.
        val selected = categories.indexOfFirst { it.isSelected }
        if (scrollToSelected && selected >= 0) list.scrollToPosition(selected)
    }

    companion object {
        /** The row's view type: the layout the screens' mappers give it. */
        @JvmField
        val layoutId: Int = R.layout.item_category_horizontal

        /**
         * Builds the row's RecyclerView in code: it spans the parent's full width, and its height
         * wraps the chips.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: CategoryClickListener): CategoryItemHorizontalViewHolder {
            val list = RecyclerView(parent.context)
            list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return CategoryItemHorizontalViewHolder(list, listener)
        }
    }
}
