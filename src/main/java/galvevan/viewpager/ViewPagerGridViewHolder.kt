package galvevan.viewpager

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bradelin.GalveVanViewModel
import app.databinding.RecyclerGridBinding
import app.databinding.TabsBaseBinding
import app.databinding.ViewGroupBinding
import app.paging.loadImage
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.models.galveVan.bundle.SubjectPageBundle
import com.dornerio.tbapp.models.galveVan.components.subject.GridCardWithBorderData
import com.dornerio.tbapp.models.galveVan.components.subject.ViewPagerGridParentData
import com.google.android.material.tabs.TabLayoutMediator
import dispatcher.AnalyticsDispatcher

/**
 * The subjects of a study page as swipeable pages of cards (item_view_pager_grid_parent): page i
 * shows the cards GalveVanRepository put under key i of the batch map, the last page padded with
 * blank cards; the dots under the pager follow the page. A tap on a card opens that subject's page.
 */
class ViewPagerGridViewHolder(
    private val binding: TabsBaseBinding,
    private val fragmentManager: FragmentManager?
) : RecyclerView.ViewHolder(binding.root) {

    private var mediator: TabLayoutMediator? = null

    /**
     * imageElevation, when given, lifts the card as the simple cards beside it are lifted;
     * listener is the study page's view model, when the page has one.
     */
    fun bind(data: ViewPagerGridParentData, imageElevation: Float?, listener: GalveVanViewModel?) {
        imageElevation?.let { binding.card.cardElevation = it }
        val pages = data.subjectsBatch.mapIndexed { index, batch -> batch.data[index].orEmpty() }
        binding.pager.adapter = PageAdapter(pages)
        mediator?.detach()
        binding.tabs.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
        mediator = TabLayoutMediator(binding.tabs, binding.pager) { _, _ -> }.also { it.attach() }
    }

    private class PageAdapter(private val pages: List<List<GridCardWithBorderData>>) :
        RecyclerView.Adapter<PageAdapter.PageViewHolder>() {

        class PageViewHolder(val binding: RecyclerGridBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
            PageViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_grid_card_page, parent, false)
            )

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            val grid = holder.binding.gridCardWithBorderRv
            grid.layoutManager = GridLayoutManager(grid.context, COLUMNS)
            grid.adapter = CardAdapter(pages[position])
        }

        override fun getItemCount(): Int = pages.size
    }

    private class CardAdapter(private val cards: List<GridCardWithBorderData>) :
        RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

        class CardViewHolder(val binding: ViewGroupBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
            CardViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_grid_card_with_border, parent, false)
            )

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            val card = cards[position]
            val binding = holder.binding
            // Padding cards keep the grid's shape but show nothing and take no taps.
            binding.contentLayout.visibility = if (card.blankItem) View.INVISIBLE else View.VISIBLE
            if (card.blankItem) {
                binding.root.setOnClickListener(null)
                return
            }
            binding.labelText.text = card.title
            binding.imageView.loadImage(card.icon)
            try {
                binding.contentLayout.setBackgroundColor(Color.parseColor(card.bgColor))
            } catch (e: Exception) {
                e.printStackTrace()
                binding.contentLayout.setBackgroundColor(Color.TRANSPARENT)
            }
            binding.root.setOnClickListener { view ->
                AnalyticsDispatcher.dispatch(
                    Pair(view.context, SubjectPageBundle(subjectId = card.id, parentType = card.parentType, examName = card.examName))
                )
            }
        }

        override fun getItemCount(): Int = cards.size
    }

    companion object factory {
        /** Cards per row of a page. */
        private const val COLUMNS = 3

        fun getLayoutId(): Int = R.layout.item_view_pager_grid_parent

        fun create(inflater: LayoutInflater, parent: ViewGroup, fragmentManager: FragmentManager?): ViewPagerGridViewHolder =
            ViewPagerGridViewHolder(DataBindingUtil.inflate(inflater, getLayoutId(), parent, false), fragmentManager)
    }
}
