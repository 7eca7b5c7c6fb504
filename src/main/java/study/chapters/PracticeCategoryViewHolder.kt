/*
 * Shows one SimpleCardComponent as a nested vertical list of chapter cards. The inner adapter,
 * layout manager and ItemSpacingDecoration are set up on the first bind and reused when this
 * holder is recycled; each bind then swaps in the component's card list.
 */
package study.chapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.models.galveVan.components.SimpleCardComponent

class PracticeCategoryViewHolder(private val binding: RecyclerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * lateinit so bind can detect its first call through isInitialized; reading it before bind
     * throws.
     */
    lateinit var practiceChapterAdapter: PracticeChapterAdapter
    private var layoutManager: SmoothScrollLayoutManager? = null
    fun bind(item: SimpleCardComponent) {
        // The guard also keeps the decoration from being added again on rebinding, which would
        // stack its spacing.
        if (::practiceChapterAdapter.isInitialized.not()) {
            binding.recycler.adapter
            practiceChapterAdapter = PracticeChapterAdapter()
            layoutManager = SmoothScrollLayoutManager(
                binding.recycler.context,
                RecyclerView.HORIZONTAL,
                false
            )
            // The manager is built horizontal and then switched to vertical, so the list scrolls
            // vertically.
            layoutManager?.orientation = RecyclerView.VERTICAL
            binding.recycler.layoutManager = layoutManager
            binding.recycler.adapter = practiceChapterAdapter
            binding.recycler.addItemDecoration(ItemSpacingDecoration())
        }
        binding.recycler.itemAnimator = null
        // Clearing first makes ListAdapter insert the new list outright instead of diffing it
        // against the previous component's cards; with the animator removed, the swap is not
        // animated.
        practiceChapterAdapter.submitList(null)

        val list = item.listOfSimpleCard
        val observableList: List<com.dornerio.tbapp.models.galveVan.components.SimpleCard>? =
            list
        practiceChapterAdapter.submitList(observableList)
    }

    companion object {

        private val LAYOUT_ID = R.layout.item_suggested_practice_category_horizontal

        val layoutId: Int
            get() = LAYOUT_ID

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): PracticeCategoryViewHolder {
            val binding =
                DataBindingUtil.inflate<RecyclerBinding>(
                    inflater,
                    layoutId,
                    parent,
                    false
                )

            return PracticeCategoryViewHolder(binding)
        }
    }
}
