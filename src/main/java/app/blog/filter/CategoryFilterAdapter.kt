/*
 * Shows blog categories in a RecyclerView. A category with no children gets a plain name row. A
 * category with children gets a row with a check box, a drop-down icon and a nested LinearLayout
 * holding one inflated row per child. Check and expand state live on the BlogCategory objects, so
 * clicks flip those flags and update the visible views directly without notifying the adapter, and
 * each bind rebuilds the views from the flags. Checking a parent sets every child's flag and
 * sub-row check box to match, while toggling a child changes only that child.
 */
package app.blog.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.misc.BlogCategory

class CategoryFilterAdapter(private val context: Context,
                            private val items: List<BlogCategory>,
                            private val savedArticleLoader: SavedArticleLoader)
            : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the two must
     * stay in step.
     */
    private val expandedViewType = 1
    private val collapsedViewType = 0

    override fun getItemCount() : Int {
        return items.size
    }

    /**
     * A null or empty children list gives collapsedViewType (0); for example, a category with
     * three children gives expandedViewType (1).
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = items[position]
        return if (item.children == null || item.children.size <= 0) collapsedViewType
        else expandedViewType
    }

    /**
     * The holder's class decides the bind, which works because onCreateViewHolder pairs each view
     * type with exactly one holder class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when(holder) {
            is CategoryViewHolder -> bindCategory(item, holder)
            is ExpandableCategoryViewHolder -> bindExpandableCategory(item, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view : View
        return when(viewType) {
            collapsedViewType -> {
                view = layoutInflater.inflate(R.layout.list_item_filter_category, parent, false)
                CategoryViewHolder(view)
            }
            expandedViewType -> {
                view = layoutInflater.inflate(R.layout.list_item_filter_category_drop_down, parent, false)
                ExpandableCategoryViewHolder(view)
            }
            else -> {
                view = layoutInflater.inflate(R.layout.list_item_filter_category, parent, false)
                CategoryViewHolder(view)
            }
        }
    }

    /**
     * Plain rows only get their name; their check box is never bound or given a listener here.
     */
    private fun bindCategory(category: BlogCategory, holder: CategoryViewHolder) {
        holder.nameText.text = category.name
    }

    private fun bindExpandableCategory(category: BlogCategory,
                                       holder: ExpandableCategoryViewHolder) {
        holder.nameText.text = category.name
        holder.checkBox.isChecked = category.isChecked
        // Listeners are set again on every bind because a recycled holder would otherwise act on
        // the category it showed before.
        holder.checkBox.setOnClickListener { v ->
            onCategoryClick(category, holder, this, v)
        }
        val dynamicLayout = holder.subLayout
        val children = category.children
        // Sub rows are cleared and inflated again on each bind, so a recycled holder never keeps
        // the previous category's children.
        bindSubCategories(children, holder)
        // Visibility comes straight from isExpanded with no animation, so a row scrolled back into
        // view shows its stored state.
        if (category.isExpanded)  {
            holder.subLayout.visibility = View.VISIBLE
        }
        else {
            dynamicLayout.visibility = View.GONE
        }
        holder.dropDownIcon.setOnClickListener { v ->
            onExpandClick(category, this, holder, v)
        }
    }

    /**
     * The flag is flipped first and the check box is then set from it, so the box always matches
     * the model. The new state is then pushed to all children.
     */
    private fun onCategoryClick(category: BlogCategory,
                                holder: ExpandableCategoryViewHolder,
                                adapter: CategoryFilterAdapter,
                                v: View) {
        category.isChecked = !category.isChecked
        val isChecked = category.isChecked
        holder.checkBox.isChecked = isChecked
        if (isChecked) adapter.setCategoryChecked(holder, category, true)
        else adapter.setCategoryChecked(holder, category, false)
    }

    /**
     * Toggles isExpanded and animates the sub layout and icon. When expanding, the layout is made
     * VISIBLE before the expand animation starts. The icon turns from 0 to -180 on expand and back
     * from -180 to 0 on collapse, so it ends in the same angle that the stored state implies.
     */
    private fun onExpandClick(category: BlogCategory, adapter: CategoryFilterAdapter,
                              holder: ExpandableCategoryViewHolder, v: View) {
        if (category.isExpanded) {
            category.isExpanded = false
            adapter.collapseSubCategories(holder.subLayout, 1)
            ViewAnimationUtils.animateRotation(v, -180, 0)
        } else {
            category.isExpanded = true
            holder.subLayout.visibility = View.VISIBLE
            adapter.expandSubCategories(holder.subLayout, 1)
            ViewAnimationUtils.animateRotation(v, 0, -180)
        }
    }

    /**
     * Rows are added in the order of the list. An empty list leaves the sub layout empty. Each row
     * must contain subFilterCB, because setSubCategoriesChecked casts it.
     */
    private fun bindSubCategories(list: List<BlogCategory>, holder: ExpandableCategoryViewHolder) {
        holder.subLayout.removeAllViews()
        // Uses the adapter's context rather than the parent's to get the inflater.
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        list.forEach { category ->
            val view = layoutInflater.inflate(R.layout.list_item_filter_sub_category, holder.subLayout, false)
            (view.findViewById(R.id.subfilterNameTV) as TextView).text = category.name
            val subCheckBox = (view.findViewById(R.id.subFilterCB) as CheckBox)
            subCheckBox.isChecked = category.isChecked
            subCheckBox.setOnClickListener { v ->
                onSubCategoryClick(category, subCheckBox, v)
            }
            holder.subLayout.addView(view)
        }
    }

    /**
     * Changes only this child's flag and box; the parent's flag and check box are left as they
     * were.
     */
    private fun onSubCategoryClick(category: BlogCategory, subCheckBox: CheckBox, v: View) {
        category.isChecked = !category.isChecked
        subCheckBox.isChecked = category.isChecked
    }

    private fun collapseSubCategories(view: View, duration: Int) {
        ViewAnimationUtils.collapseWithListener(view, CollapseAnimationListener(), duration)
    }

    private fun expandSubCategories(view: View, duration: Int) {
        ViewAnimationUtils.expandWithStep(view, ExpandAnimationListener(), duration)
    }

    /**
     * Updates the model so the next bind rebuilds the sub rows with the same state; a null or
     * empty children list does nothing.
     */
    private fun setChildrenChecked(category: BlogCategory, isChecked: Boolean) {
        if (category.children != null && category.children.isNotEmpty()) {
            category.children.forEach { child ->
                child.isChecked = isChecked
            }
        }
    }

    /**
     * Both steps are needed: the views show the change now, and the flags keep it when the row is
     * bound again.
     */
    private fun setCategoryChecked(holder: ExpandableCategoryViewHolder,
                                   category: BlogCategory, isChecked: Boolean) {
        setSubCategoriesChecked(holder, isChecked)
        setChildrenChecked(category, isChecked)
    }

    private fun setSubCategoriesChecked(holder: ExpandableCategoryViewHolder, checked: Boolean) {
        // Example: with three sub rows, i runs 0, 1, 2, 3; index 3 returns null and is skipped,
        // then i == size ends the loop. With no sub rows, index 0 is null and the loop stops at
        // once.
        val size = holder.subLayout.childCount
        var i = 0
        // Runs up to and including childCount; getChildAt returns null past the last child
        while (i >= 0) {
            if (holder.subLayout.getChildAt(i) != null) {
                (holder.subLayout.getChildAt(i).findViewById(R.id.subFilterCB) as CheckBox).isChecked = checked
            }
            if (i == size) break
            i++
        }
    }

    interface SavedArticleLoader

    /**
     * Holder for categories without children; the adapter only writes nameText.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText = itemView.findViewById(R.id.filterNameTV) as TextView
        private val checkBox = itemView.findViewById(R.id.filterCB) as CheckBox
    }

    /**
     * Each id must exist in the drop-down layout, otherwise the cast of a null lookup fails when
     * the holder is built.
     */
    class ExpandableCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText = itemView.findViewById(R.id.filterNameTV) as TextView
        val dropDownIcon = itemView.findViewById(R.id.filterDropDownIV) as ImageView
        val checkBox = itemView.findViewById(R.id.filterCB) as CheckBox
        val subLayout = itemView.findViewById(R.id.subFilterLL) as LinearLayout
    }

    /**
     * Passed to the expand animation; all three callbacks do nothing.
     */
    class ExpandAnimationListener: Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
    }

    /**
     * Passed to the collapse animation; all three callbacks do nothing.
     */
    class CollapseAnimationListener: Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
    }
}
