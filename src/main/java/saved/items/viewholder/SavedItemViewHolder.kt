/*
 * Binds one saved-item row and wires its taps. bindItem fills the subtitle, the HTML title, a
 * per-type icon and the label of the remove card. bindMenuActions installs three listeners. The
 * option icon shows the remove card for a while. The card's row posts a delete event on EventBus.
 * The row itself posts type-specific params to AnalyticsTracker. Because the listeners capture the
 * data passed in, bind has to run again on every rebind of a recycled holder.
 */
package saved.items.viewholder

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.RemoveQuestionPopUpBaseBinding
import app.paging.ImageLoader
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.events.vault.EventSavedSavedItem
import com.dornerio.tbapp.models.params.BlogPostActivityParams
import com.dornerio.tbapp.models.params.CourseVideoActivityParams
import com.dornerio.tbapp.models.params.LessonExploreActivityParams
import com.dornerio.tbapp.models.params.SymeVanActivityParams
import com.dornerio.tbapp.models.savedItems.DeleteItemData
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.saved_module.R
import com.dornerio.tbapp.saved_module.saved_notes.zalsaTix.ZalsaTixActivity
import app.search.EventWrapper
import tracker.AnalyticsTracker
import de.greenrobot.event.EventBus

class SavedItemViewHolder(
    val binding: RemoveQuestionPopUpBaseBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root){

    /**
     * A single Runnable instance is kept so that removeCallbacks can match and cancel the hide
     * posted by an earlier tap.
     */
    private val hideMenuRunnable = Runnable {
        binding.removeQuestionCard.root.visibility = View.GONE
    }

    fun bind(
        savedItemData: SavedItemData,
        source: String? = null
    ) {
        // bindMenuActions replaces the previous listeners, so after a rebind the taps act on the
        // newly bound item.
        bindItem(savedItemData)
        bindMenuActions(savedItemData, source)
    }

    private fun bindMenuActions(data: SavedItemData, source: String?) {
        // Each tap replaces any pending hide with a new five-second one.
        binding.optionIv.setOnDebouncedClickListener {
            binding.removeQuestionCard.root.visibility = View.VISIBLE

            // Hide the options menu again after five seconds
            binding.removeQuestionCard.root.removeCallbacks(hideMenuRunnable)
            binding.removeQuestionCard.root.postDelayed(hideMenuRunnable, 5000)
        }

        // The card is hidden at once; a pending hide may still run later, and it only sets GONE
        // again.
        binding.removeQuestionCard.questionLayout.setOnDebouncedClickListener {
            binding.removeQuestionCard.root.visibility = View.GONE
            // This maps the item type to a deletion category; for example "Video" becomes
            // "saved_video". Types without a mapping, such as "blogPost" or "studentNotes", give
            // an empty string, and the event is posted anyway.
            val itemType = when(data.itemType){
                "Lesson" -> "saved_lesson"
                "Notes" ->  "saved_notes"
                "savedQuestion" -> "saved_question"
                "Video" -> "saved_video"
                else -> ""
            }
            val deleteData = DeleteItemData(data.id, data.subjectIdsList, itemType)
            // No deletion happens here; a subscriber to OnDeleteClick receives the id, the subject
            // ids and the category.
            EventBus.getDefault().post(EventSavedSavedItem.OnDeleteClick(deleteData))
        }

        binding.root.setOnDebouncedClickListener {
            // Each branch builds a params object for its type and posts it, paired with a context,
            // to AnalyticsTracker. Types with no branch, such as "savedQuestion" or "notes", do
            // nothing on a tap.
            when(data.itemType){
                "Lesson" ->  {
                    val lessonExploreActivityParams = LessonExploreActivityParams()
                    lessonExploreActivityParams.moduleId = data.id
                    lessonExploreActivityParams.courseId = data.parentId
                    lessonExploreActivityParams.entityType = data.parentEntityType
                    lessonExploreActivityParams.className = ""
                    lessonExploreActivityParams.category = ""
                    lessonExploreActivityParams.screen = ""
                    AnalyticsTracker.post(Pair(binding.root.context, lessonExploreActivityParams))
                    // The cast fails with ClassCastException when this row is hosted by anything
                    // other than ZalsaTixActivity and the item has a subject name.
                    if (!data.subjectName.isNullOrEmpty())(itemView.context as ZalsaTixActivity).setTitle(data.subjectName)
                    // The extra EventWrapper is posted only when bind was given source "search";
                    // the default null source skips it.
                    if (source == "search")
                    EventBus.getDefault().post(EventWrapper(data,"search_library_lesson_click"))
                }
                "blogPost" ->  {
                    // The constructor arguments are positional, so their order must match
                    // BlogPostActivityParams.
                    val blogPostActivityParams = BlogPostActivityParams(data.id, data.title, data.categoryId, data.content,
                        data.wordCount, data.date, data.previousActivity, data.ttId, data.categoryName, data.slug)
                    AnalyticsTracker.post(Pair(binding.root.context, blogPostActivityParams))
                    if (source == "search")
                    EventBus.getDefault().post(EventWrapper(data,"search_library_article_click"))
                }
                "studentNotes" -> {
                    // "studentNotes" builds the same CourseVideoActivityParams as "Video"; only
                    // this branch also reports search clicks.
                    val courseVideoActivityParams = CourseVideoActivityParams()
                    courseVideoActivityParams.moduleId = data.id
                    courseVideoActivityParams.courseId = data.parentId
                    courseVideoActivityParams.parentType = data.parentEntityType
                    courseVideoActivityParams.lessonId = data.lessonId
                    AnalyticsTracker.post(Pair(itemView.context, courseVideoActivityParams))
                    if (source == "search")
                    EventBus.getDefault().post(EventWrapper(data,"search_library_notes_click"))
                }
                "Notes" -> {
                    // For "Notes" the title is passed as moduleName, and no search event is
                    // posted.
                    val symeVanActivityParams = SymeVanActivityParams()
                    symeVanActivityParams.moduleId = data.id
                    symeVanActivityParams.parentType = data.parentEntityType
                    symeVanActivityParams.parentId = data.parentId
                    symeVanActivityParams.moduleName = data.title
                    AnalyticsTracker.post(Pair(itemView.context, symeVanActivityParams))

                }
                 "Video" -> {
                    val courseVideoActivityParams = CourseVideoActivityParams()
                    courseVideoActivityParams.moduleId = data.id
                    courseVideoActivityParams.courseId = data.parentId
                    courseVideoActivityParams.parentType = data.parentEntityType
                    courseVideoActivityParams.lessonId = data.lessonId
                    AnalyticsTracker.post(Pair(itemView.context, courseVideoActivityParams))
                }
            }
        }
    }
    private fun bindItem(data: SavedItemData) {
        val context = binding.root.context


        if (data.subTitle.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout.
            binding.sourceTv.visibility = View.INVISIBLE
        } else {
            binding.sourceTv.text = data.subTitle
            binding.sourceTv.visibility = View.VISIBLE
        }

        // The title is parsed as HTML, so "<b>Cells</b>" shows as a bold "Cells".
        binding.titleTv.text = formatHtml(data.title)


        // An icon of 0 means no type matched. removeOption keeps the generic remove_item label
        // except for "Lesson" and "savedQuestion".
        var icon = 0
        var removeOption = context.getString(com.dornerio.tbapp.resource_module.R.string.remove_item)
        when (data.itemType) {
            "Lesson" ->  {
                icon = com.dornerio.tbapp.resource_module.R.drawable.ic_lesson_item
                removeOption = context.getString(com.dornerio.tbapp.resource_module.R.string.remove_lesson)
            }
            "savedQuestion" -> {
            icon = com.dornerio.tbapp.resource_module.R.drawable.ic_question_item
                removeOption = context.getString(com.dornerio.tbapp.resource_module.R.string.remove_question)
        }
            "blogPost" -> icon = com.dornerio.tbapp.resource_module.R.drawable.ic_article_item
            "studentNotes" -> icon = com.dornerio.tbapp.resource_module.R.drawable.ic_notes_saved
            "Notes" -> icon = com.dornerio.tbapp.resource_module.R.drawable.ic_notes_outline
            "Video" -> icon = com.dornerio.tbapp.resource_module.R.drawable.ic_video_item
            "notes" -> icon = com.dornerio.tbapp.resource_module.R.drawable.ic_notes_outline
        }

        // For an unknown type such as "quiz", icon stays 0 and the image view is removed from the
        // layout.
        if(icon != 0){
            val img = ContextCompat.getDrawable(binding.root.context, icon)
            if (img != null)
                ImageLoader.load(
                    binding.itemIv,
                    img,
                    RequestOptions.noTransformation()
                )
            binding.itemIv.visibility = View.VISIBLE
        }else{
            binding.itemIv.visibility = View.GONE
        }

        binding.removeQuestionCard.questionTv.text = removeOption
        // Hiding the option icon with INVISIBLE keeps its space, so titles stay aligned with rows
        // that show it.
        if (data.hideOptionMenu){
            binding.optionIv.visibility = View.INVISIBLE
        } else {
            binding.optionIv.visibility = View.VISIBLE
        }
    }

    private fun formatHtml(html: String): Spanned {
        // FROM_HTML_MODE_COMPACT needs API 24 or later; older devices fall back to the
        // single-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager
        ): SavedItemViewHolder {
            val binding: RemoveQuestionPopUpBaseBinding =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return SavedItemViewHolder(binding, fragmentManager)
        }

        val layoutRes = R.layout.item_saved_item_list

        @JvmName("layoutResId")
        fun getLayoutRes(): Int = layoutRes
    }



}
