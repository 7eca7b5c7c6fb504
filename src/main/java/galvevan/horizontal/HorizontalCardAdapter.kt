/*
 * Shows the cards of one horizontal row and opens a chapter when one is tapped. submitList
 * replaces the whole list, keeping only the HorizontalCard items, and redraws everything. Each
 * CardViewHolder fills its views from one card and builds a ChapterPageBundle when the card is
 * tapped.
 */
package galvevan.horizontal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerio.study_module.ui.chapterScreen.ChapterActivity
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.models.galveVan.bundle.ChapterPageBundle
import com.dornerio.tbapp.models.galveVan.components.HorizontalCard

/**
 * The cards of one horizontal study row (item_horizontal_card): title, subtitle, link title, icon
 * and progress. A tap opens the card's chapter on the card's screen. fromParent names the section
 * the row belongs to; items that are not HorizontalCards are skipped.
 */
class HorizontalCardAdapter(
    private val fragmentManager: FragmentManager,
    private val fromParent: String
) : RecyclerView.Adapter<HorizontalCardAdapter.CardViewHolder>() {

    private val cards = mutableListOf<HorizontalCard>()

    /**
     * A null list empties the row; a list holding two HorizontalCards and one other item shows two
     * cards.
     */
    fun submitList(list: List<*>?) {
        cards.clear()
        list?.filterIsInstance<HorizontalCard>()?.let { cards.addAll(it) }
        // The whole row redraws, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_card, parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.bind(cards[position])

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTv: TextView = view.findViewById(R.id.titleTv)
        private val subTitleTv: TextView = view.findViewById(R.id.subTitleTv)
        private val linkTitleTv: TextView = view.findViewById(R.id.linkTitleTv)
        private val mainIv: ImageView = view.findViewById(R.id.mainIv)
        private val progressPb: ProgressBar = view.findViewById(R.id.progressPb)

        fun bind(card: HorizontalCard) {
            titleTv.text = card.title
            subTitleTv.text = card.subTitle
            // An empty subtitle or link title is set to GONE so it takes no space. Visibility is
            // set on every bind because views are recycled.
            subTitleTv.visibility = if (card.subTitle.isEmpty()) View.GONE else View.VISIBLE
            linkTitleTv.text = card.linkTitle
            linkTitleTv.visibility = if (card.linkTitle.isEmpty()) View.GONE else View.VISIBLE
            progressPb.progress = card.progress
            // Clearing on an empty icon keeps a recycled view from showing the previous card's
            // image.
            if (card.icon.isNotEmpty()) Glide.with(mainIv).load(card.icon).into(mainIv)
            else Glide.with(mainIv).clear(mainIv)
            itemView.setOnClickListener {
                val bundle = ChapterPageBundle()
                // An empty chapterId falls back to the card's own id, and an empty examName falls
                // back to the card title. For example, chapterId "" with id "c7" opens chapter
                // "c7".
                bundle.chapterId = card.chapterId.ifEmpty { card.id }
                bundle.subjectId = card.subjectId
                // Without a screen, defaultScreen keeps the value ChapterPageBundle starts with.
                if (card.screen.isNotEmpty()) bundle.defaultScreen = card.screen
                bundle.examName = card.examName.ifEmpty { card.title }
                ChapterActivity.start(it.context, bundle)
            }
        }
    }
}
