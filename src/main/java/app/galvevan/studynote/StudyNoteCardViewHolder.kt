/*
 * Binds a study-note card from a StudyNoteCard. On a tap it builds a ChapterPageBundle from the
 * card and the optional goal, then starts ChapterActivity with it.
 */
package app.galvevan.studynote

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
import com.dornerio.tbapp.models.galveVan.components.StudyNoteCard

/**
 * A study-notes card: title, subtitle, icon and reading progress. A tap opens the chapter page on
 * its notes screen, for the goal when one is given.
 */
class StudyNoteCardViewHolder(
    view: View,
    private val fragmentManager: FragmentManager?
) : RecyclerView.ViewHolder(view) {

    /**
     * The views are looked up once when the holder is created and reused on every bind.
     */
    private val titleTv: TextView = view.findViewById(R.id.titleTv)
    private val subTitleTv: TextView = view.findViewById(R.id.subTitleTv)
    private val iconIv: ImageView = view.findViewById(R.id.mainIv)
    private val progressBar: ProgressBar = view.findViewById(R.id.progressPb)

    /**
     * VIEW_TYPE and getLayoutId return the same layout id, so either one can serve as the
     * adapter's view type.
     */
    companion object Factory {
        private val layoutId = R.layout.item_study_note_card

        /** The row's view type: its layout. */
        val VIEW_TYPE: Int get() = layoutId

        fun getLayoutId(): Int = layoutId

        fun create(inflater: LayoutInflater, parent: ViewGroup, fragmentManager: FragmentManager?): StudyNoteCardViewHolder =
            StudyNoteCardViewHolder(inflater.inflate(layoutId, parent, false), fragmentManager)
    }

    /**
     * isSuper defaults to the card's own flag, and a caller can override it for the chapter page.
     */
    fun bind(card: StudyNoteCard, goalId: String? = null, goalTitle: String? = null, isSuper: Boolean = card.isSuper) {
        titleTv.text = card.title
        subTitleTv.text = card.subTitle
        subTitleTv.visibility = if (card.subTitle.isEmpty()) View.GONE else View.VISIBLE
        progressBar.progress = card.progress
        // Clearing the Glide request when the icon is empty stops an earlier load from a recycled
        // row landing in this view. The drawable is also reset, so no old icon stays visible.
        if (card.icon.isNotEmpty()) Glide.with(iconIv).load(card.icon).into(iconIv)
        else { Glide.with(iconIv).clear(iconIv); iconIv.setImageDrawable(null) }
        itemView.setOnClickListener {
            val bundle = ChapterPageBundle()
            // An empty chapterId falls back to the card id. An empty screen falls back to "notes",
            // so the page then opens on the notes screen.
            bundle.chapterId = card.chapterId.ifEmpty { card.id }
            bundle.subjectId = card.subjectId
            bundle.defaultScreen = card.screen.ifEmpty { "notes" }
            bundle.type = card.type
            bundle.examName = card.title
            bundle.isSuper = isSuper
            // A null goal id or title leaves the bundle's own value in place.
            if (goalId != null) bundle.goalId = goalId
            if (goalTitle != null) bundle.goalTitle = goalTitle
            ChapterActivity.start(it.context, bundle)
        }
    }
}
