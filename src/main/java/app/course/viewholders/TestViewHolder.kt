/*
 * Binds a test row that has not been attempted yet. The row uses the test's title as its content
 * description and gets a click handler that decides what to do at tap time from the item's module
 * bundle. An active bundle goes to the view model's onModuleClicked, while coming-soon and
 * inactive bundles only show a toast.
 */
package app.course.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.course.holder.VideoDownloadViewModel
import app.databinding5.LessonItemTestBinding
import app.lessons2.LessonsExploreViewModel
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.viewType.TestItemViewType

/**
 * A test that is not attempted yet in the lesson's activity list (the attempted one is
 * TestAttemptedViewHolder): a tap opens the test through the list's view model, like the quiz card.
 */
class TestViewHolder(
    private val context: Context,
    val binding: LessonItemTestBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        clickListener: LessonsExploreViewModel,
        testItemViewType: TestItemViewType,
        videoDownloadViewModel: VideoDownloadViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // The bundle is read once at bind time, so the click handler acts on this item until the
        // row is bound again.
        val bundle = testItemViewType.selvoLiaModuleBundle
        binding.root.contentDescription = testItemViewType.getTitle(context)
        binding.root.setOnClickListener {
            // Order matters here: coming soon is checked before active, so a bundle flagged as
            // both shows the toast. A null bundle makes the tap do nothing.
            when {
                bundle == null -> Unit
                bundle.isComingSoon -> ToastUtils.showShortToast(context, context.getString(com.dornerio.tbapp.resource_module.R.string.coming_soon))
                bundle.isActive -> clickListener.onModuleClicked(bundle)
                else -> ToastUtils.showShortToast(context, context.getString(com.dornerio.tbapp.resource_module.R.string.access_when_available))
            }
        }
    }

    companion object {
        val layoutId: Int = R.layout.lesson_item_test

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup, fragmentManager: FragmentManager): TestViewHolder {
            val binding = DataBindingUtil.inflate<LessonItemTestBinding>(inflater, layoutId, parent, false)
            return TestViewHolder(context, binding, fragmentManager)
        }
    }
}
