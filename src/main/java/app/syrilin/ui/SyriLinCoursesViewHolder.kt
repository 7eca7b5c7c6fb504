/*
 * Binds one RecyclerView row holding a vertical list of at most five courses plus Compose content.
 * bind sets a click logger on the row, creates the adapter once per holder, and shows the first
 * five courses or hides the row when there are fewer. It then observes the view model's landing
 * response and reapplies that rule to each courses item the response delivers.
 */
package app.syrilin.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.LiveDataUtils
import app.lorvelin.ListComposeBinding
import app.syrilin.SyriLinSharedViewModel
import app.syrilin.adapter.SyriLinListAdapter
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.Courses.SyriLinCoursesItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.tb_super.R

class SyriLinCoursesViewHolder(val binding: ListComposeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first bind and reused afterwards, so the adapter keeps the clickListener from
     * that first bind.
     */
    lateinit var coursesAdapter: SyriLinListAdapter
    private var layoutManager: SmoothScrollLayoutManager? = null
    /**
     * Detaches the observer added by the latest bind; it is null until the first bind.
     */
    private var removeLandingObserver: (() -> Unit)? = null

    companion object {

        fun getLayoutId(): Int = R.layout.layout_super_landing_courses

        fun create(inflater: LayoutInflater, parent: ViewGroup): SyriLinCoursesViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = DataBindingUtil.inflate<ListComposeBinding>(
                inflater,
                getLayoutId(),
                parent,
                false,
            )
            return SyriLinCoursesViewHolder(binding)
        }
    }

    fun bind(
        item: SyriLinCoursesItem,
        clickListener: SyriLinSharedViewModel,
        lifecycleOwner: LifecycleOwner,
        viewed: Boolean,
    ) {
        binding.rootLayout.setOnClickListener {
            clickListener.run {
                // The title text is cast to String, so it must be set as a plain String, not a
                // styled CharSequence.
                trackGoalCategoryClicked(
                    goalTitle,
                    "AllCourses",
                    binding.titleText.text as String,
                    "7",
                    binding.root.context,
                )
                setFeedbackOptionId("classes")
            }
        }

        if (!::coursesAdapter.isInitialized) {
            // create recycler and adapter
            val examGoal = binding.recyclerView.adapter
            coursesAdapter = SyriLinListAdapter(clickListener)
            layoutManager =
                SmoothScrollLayoutManager(
                    binding.recyclerView.context,
                    LinearLayoutManager.VERTICAL,
                    false,
                )
            layoutManager!!.setOrientation(1)

            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = examGoal
            binding.recyclerView.adapter = coursesAdapter
        }

        // With five or more courses the row shows only the first five; for example, 8 courses
        // submit items 0 to 4. With fewer, the whole row is hidden.
        if (item.coursesList.size >= 5) {
            binding.rootLayout.visibility = View.VISIBLE
            val newList = item.coursesList.subList(0, 5)
            coursesAdapter.submitList(newList as MutableList<*>)
        } else {
            binding.rootLayout.visibility = View.GONE
            // An empty list is not submitted, so the adapter keeps whatever list an earlier bind
            // gave it.
            if (item.coursesList.isNotEmpty()) {
                coursesAdapter.submitList(item.coursesList as MutableList<*>)
            }
        }

        // The value returned by CourseSectionWrapper is invoked inside the composition, and the
        // content is set again on every bind.
        binding.composeView.setContent { CourseSectionWrapper(clickListener, item, this, viewed)() }

        // Each bind replaces the observer added by the previous bind.
        removeLandingObserver?.invoke()
        val landingLiveData = LiveDataUtils.toLiveData(clickListener.landingResponseLive)
        // Tag stats come from the item passed to bind, while the courses and the selected tags
        // come from each courses item in the response.
        val landingObserver =
            Observer<SyriLinResponse> { response ->
                response.itemsList?.forEach { landingItem ->
                    if (landingItem is SyriLinCoursesItem) {
                        clickListener.setTagStats(item.tagsList?.toMutableList())
                        if (landingItem.coursesList.size >= 5) {
                            binding.rootLayout.visibility = View.VISIBLE
                            val newList = landingItem.coursesList.subList(0, 5)
                            coursesAdapter.submitList(newList as MutableList<*>)
                        } else {
                            binding.rootLayout.visibility = View.GONE
                            // Unlike the first pass in bind, this submits an empty list too, which
                            // clears the adapter.
                            coursesAdapter.submitList(landingItem.coursesList as MutableList<*>)
                        }

                        // If several tags are selected, the last one sets the language id.
                        landingItem.tagsList?.forEach { tagStats ->
                            if (tagStats.isSelected) {
                                clickListener.setLanguageId(tagStats.id)
                            }
                        }
                    }
                }
            }
        // LiveData also drops this observer when lifecycleOwner is destroyed.
        landingLiveData.observe(lifecycleOwner, landingObserver)
        // Kept so the next bind removes this observer before adding its own; without it, a
        // recycled holder would stack observers.
        removeLandingObserver = { landingLiveData.removeObserver(landingObserver) }
    }
}
