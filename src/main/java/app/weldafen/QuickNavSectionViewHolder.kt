package app.weldafen

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.ThemeUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.NestedHostBaseBinding
import com.dornerio.tbapp.models.courseResource.ResourceEntityModel
import com.dornerio.tbapp.tb_super.R
import dashboard.callbacks.QuickNavListener

class QuickNavSectionViewHolder(
    private val context: Context,
    private val binding: NestedHostBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var mAdapter: QuickNavAdapter

    @SuppressLint("RestrictedApi")
    private fun setupRecyclerView(
        quicNavClickListener: QuickNavListener,
        spanCount: Int
    ) {
        val layoutManager = GridLayoutManager(binding.root.context, spanCount)
        with(binding.horizontalRecycler) {
            setLayoutManager(layoutManager)
            // No item animator, so resubmitted lists change without animation.
            itemAnimator = null
            mAdapter = QuickNavAdapter(quicNavClickListener)
            // Adds the decoration that spaces quick nav items vertically.
            addItemDecoration(QuickNavItemDecoration())
            adapter = mAdapter
            setBackgroundColor(
                ThemeUtils.getThemeAttrColor(
                    this.context,
                    com.dornerio.tbapp.resource_module.R.attr.color_appSecondaryBackground,
                )
            )
        }
    }

    /**
     * Supply a data set of models to the quick nav list.
     * @param list List of models to submit.
     */
    fun submitItems(
        list: List<ResourceEntityModel>,
        quickNavClickListener: QuickNavListener
    ) {
        // The grid and adapter are built once, on the first submit; later submits reuse them.
        if (!this::mAdapter.isInitialized) {
            // The span count is the size of the first list, so every item of that list fits on one
            // row; later lists of another size keep the first span count, and an empty first list
            // gives a span count of 1.
            setupRecyclerView(
                quickNavClickListener, list.size.coerceAtLeast(1)
            )
        }
        // Runs on every call, but the listener passed here is used only by the first call.
        mAdapter.submitList(list)
    }

    companion object {
        @LayoutRes
        val LAYOUT_RES = R.layout.item_quick_nav_horizontal

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): QuickNavSectionViewHolder {
            val binding: NestedHostBaseBinding = DataBindingUtil.inflate(
                inflater,
                LAYOUT_RES,
                parent,
                false
            )
            return QuickNavSectionViewHolder(context, binding)
        }
    }
}
