package melvaVo

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analysis2.viewmodel.TestAnalysis2ViewModel
import app.test.databinding.NestedListBaseBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.MelvaVoData
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionChipItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisItem
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.SectionalAnalysisSectionDetailsItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.SectionsItem
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.analysis2.cutoffDropDown.TestAnalysisCutOffDropDownFragment

/**
 * Sectional summary card of the test analysis: a row of chips (rank/percentile, t-score, score and
 * one per section, as the repository builds them) and, below, what the selected chip stands for -
 * a score/rank item's per-section details (MelvaVoAdapter2) or one section's criteria card
 * (SectionalCriteriaViewHolder2).
 *
 * The layout's binding (SectionTooltipBinding) fills the NestedListBaseBinding slots with these
 * ids: secondaryList = section_chips_rv, primaryList = item_rv, arrowIcon = info_tooltip_iv,
 * card = info_tooltip_cv, subtitle = info_tooltip_tv, root = cutoff_cl, title = category_name_tv,
 * icon = drop_down_iv.
 */
class MelvaVoViewHolder(private val binding: NestedListBaseBinding) :
    // getRoot(): the binding's own field named root is the cutoff_cl view inside the card
    RecyclerView.ViewHolder(binding.getRoot()) {

    private var removeCategoryObserver: (() -> Unit)? = null

    companion object {
        private val LAYOUT_RES = R.layout.item_sectional_summary_analysis

        fun create(inflater: LayoutInflater, parent: ViewGroup): MelvaVoViewHolder {
            val binding = DataBindingUtil.inflate<NestedListBaseBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )
            return MelvaVoViewHolder(binding)
        }

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(
        data: MelvaVoData,
        lifecycleOwner: LifecycleOwner,
        viewModel: TestAnalysis2ViewModel,
        lifecycle: Lifecycle
    ) {
        bindTooltip(data)
        bindCategory(viewModel, lifecycleOwner, lifecycle)

        binding.primaryList.layoutManager = LinearLayoutManager(itemView.context)
        binding.secondaryList.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val chipAdapter = ChipAdapter(data.listOfSectionalChipItem) { index ->
            data.selectedChipPosition = index
            viewModel.onItemClick(index)
            showSelected(data, lifecycleOwner, viewModel)
        }
        binding.secondaryList.adapter = chipAdapter
        showSelected(data, lifecycleOwner, viewModel)
    }

    /** The info icon shows only with a tooltip text; a tap shows or hides the text's card. */
    private fun bindTooltip(data: MelvaVoData) {
        val hasTooltip = data.infoTooltipText.isNotEmpty()
        binding.arrowIcon.visibility = if (hasTooltip) View.VISIBLE else View.GONE
        binding.card.visibility = View.GONE
        binding.subtitle.text = data.infoTooltipText
        binding.arrowIcon.setOnClickListener {
            binding.card.visibility = if (binding.card.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /** The cut-off category shared by the analysis cards, chosen from the drop-down. */
    private fun bindCategory(
        viewModel: TestAnalysis2ViewModel,
        lifecycleOwner: LifecycleOwner,
        lifecycle: Lifecycle
    ) {
        removeCategoryObserver?.invoke()
        val category = viewModel.selectedCategory
        val observer = Observer<String> { binding.title.text = it }
        category.observe(lifecycleOwner, observer)
        removeCategoryObserver = { category.removeObserver(observer) }
        binding.root.setOnClickListener {
            TestAnalysisCutOffDropDownFragment(
                viewModel,
                viewModel.selectedCategory.value.orEmpty(),
                lifecycle,
                ContextCompat.getColor(it.context, com.dornerio.tbapp.resource_module.R.color.dodger_blue),
                true
            ).show(binding.icon)
        }
    }

    private fun showSelected(
        data: MelvaVoData,
        lifecycleOwner: LifecycleOwner,
        viewModel: TestAnalysis2ViewModel
    ) {
        data.listOfSectionalChipItem.forEachIndexed { index, chip ->
            chip.isSelected = index == data.selectedChipPosition
        }
        binding.secondaryList.adapter?.notifyDataSetChanged()

        // The chips are built one per item of listOfItems, in the same order.
        when (val selected = data.listOfItems.getOrNull(data.selectedChipPosition)) {
            is SectionalAnalysisItem -> {
                val adapter = MelvaVoAdapter2(itemView.context)
                binding.primaryList.adapter = adapter
                adapter.submitList(selected.sectionsItem.filterIsInstance<SectionalAnalysisSectionDetailsItem>())
            }
            is SectionsItem -> binding.primaryList.adapter = SectionCardAdapter(selected, lifecycleOwner, viewModel)
            else -> binding.primaryList.adapter = null
        }
    }

    /** One section's criteria card. */
    private class SectionCardAdapter(
        private val item: SectionsItem,
        private val lifecycleOwner: LifecycleOwner,
        private val viewModel: TestAnalysis2ViewModel
    ) : RecyclerView.Adapter<SectionalCriteriaViewHolder2>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SectionalCriteriaViewHolder2.create(parent.context, LayoutInflater.from(parent.context), parent)

        override fun onBindViewHolder(holder: SectionalCriteriaViewHolder2, position: Int) =
            holder.bind(item, lifecycleOwner, viewModel)

        override fun getItemCount() = 1
    }

    /** The chip row: each chip's title, the selected one in bold and the accent colour. */
    private class ChipAdapter(
        private val chips: List<SectionChipItem>,
        private val onChipClick: (Int) -> Unit
    ) : RecyclerView.Adapter<ChipAdapter.ChipHolder>() {

        class ChipHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder {
            val textView = TextView(parent.context)
            val padding = UiUtils.dpToPxStatic(8)
            textView.setPadding(padding * 2, padding, padding * 2, padding)
            return ChipHolder(textView)
        }

        override fun onBindViewHolder(holder: ChipHolder, position: Int) {
            val chip = chips[position]
            val context = holder.textView.context
            holder.textView.text = chip.title
            holder.textView.setTypeface(null, if (chip.isSelected) Typeface.BOLD else Typeface.NORMAL)
            holder.textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (chip.isSelected) com.dornerio.tbapp.resource_module.R.color.dodger_blue
                    else com.dornerio.tbapp.resource_module.R.color.black
                )
            )
            holder.textView.setOnClickListener { onChipClick(holder.bindingAdapterPosition) }
        }

        override fun getItemCount() = chips.size
    }
}
