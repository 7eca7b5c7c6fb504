package app.galvevan.verticalcard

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
import com.dornerio.tbapp.models.galveVan.components.VerticalCard

/**
 * A chapter card of the study tab and its search results: title, subtitle, icon and progress. A
 * tap opens the chapter page on the card's screen.
 */
class VerticalCardViewHolder(
    view: View,
    private val fragmentManager: FragmentManager?
) : RecyclerView.ViewHolder(view) {

    private val titleTv: TextView = view.findViewById(R.id.titleTv)
    private val subTitleTv: TextView = view.findViewById(R.id.subTitleTv)
    private val iconIv: ImageView = view.findViewById(R.id.mainIv)
    private val progressBar: ProgressBar = view.findViewById(R.id.progressPb)

    companion object Factory {
        private val layoutId = R.layout.item_vertical_card

        /** The layout, also the row's view type. */
        fun getLayoutId(): Int = layoutId

        fun create(inflater: LayoutInflater, parent: ViewGroup, fragmentManager: FragmentManager?): VerticalCardViewHolder =
            VerticalCardViewHolder(inflater.inflate(layoutId, parent, false), fragmentManager)
    }

    /** sourceName and from name the list the card was opened from (for example "search"). */
    fun bind(card: VerticalCard, sourceName: String = "", from: String = "") {
        titleTv.text = card.title
        subTitleTv.text = card.subTitle
        subTitleTv.visibility = if (card.subTitle.isEmpty()) View.GONE else View.VISIBLE
        progressBar.progress = card.progress
        if (card.icon.isNotEmpty()) Glide.with(iconIv).load(card.icon).into(iconIv)
        else Glide.with(iconIv).clear(iconIv)
        itemView.setOnClickListener {
            val bundle = ChapterPageBundle()
            bundle.chapterId = card.chapterId.ifEmpty { card.id }
            bundle.subjectId = card.subjectId
            if (card.screen.isNotEmpty()) bundle.defaultScreen = card.screen
            bundle.type = card.type
            bundle.examName = card.title
            ChapterActivity.start(it.context, bundle)
        }
    }
}
