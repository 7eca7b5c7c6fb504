/*
 * Binds one recently viewed faculty card: name, designation, an optional bold selections count, an
 * image and a nested vertical list of lessons. Tapping the image or the name runs openFaculty,
 * which reports the faculty id to the optional listener and publishes a start-educators navigation
 * request. As in the course card, the nested adapter and layout manager are built on the first
 * bind and then reused, and each bind resubmits the lessons of this faculty.
 */
package app.recentlyviewed

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.FacultyCardBinding
import app.recentlyviewed.listeners.RecentlyViewedClickListener
import app.obredex.ui.BaseObreDexModule
import app.obredex.ui.BaseObreDexModule.ObreDexNavTarget
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.faculty.EducatorActivityBundle
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedFacultyData

class RecentlyViewedFacultyViewHolder(
    private val binding: FacultyCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    lateinit var adapter: RecentlyViewedLessonAdapter
    private var layoutManager: SmoothScrollLayoutManager? = null
    fun bind(
        facultyData: RecentlyViewedFacultyData,
        clickListener: RecentlyViewedClickListener?
    ) {
        binding.instructorName.text = facultyData.facultyName
        binding.coachingNameTv.text = facultyData.designation
        // Cleared first so a recycled holder does not keep the previous faculty's count
        // when selections is null.
        binding.selectionTv.text = ""
        // Example: selections 250 shows "250 Selections" with the number in bold, while null
        // leaves the text cleared above.
        facultyData.selections?.let {
            val finalStringToDisplay =
                "<b>" +
                        "${it}</b> Selections"
            binding.selectionTv.text = Html.fromHtml(finalStringToDisplay)
        }
        ImageUtils.loadImageWithOptions(
            itemView.context,
            binding.facultyImageIv,
            facultyData.facultyImageUrl ?: ""
        )
        // Listeners are reset on each bind so they capture this faculty, not one from an earlier
        // bind of a recycled holder.
        binding.facultyImageIv.setOnClickListener {
            openFaculty(facultyData, clickListener)
        }
        binding.instructorName.setOnClickListener {
            openFaculty(facultyData, clickListener)
        }
        // Runs once per holder, so a holder recycled to another faculty keeps the same adapter and
        // only gets a new list.
        if (!::adapter.isInitialized) {
            adapter = RecentlyViewedLessonAdapter()
            layoutManager = SmoothScrollLayoutManager(
                binding.lessonsListRv.context,
                RecyclerView.VERTICAL,
                false
            )
            layoutManager!!.setSpeedRatio(1)
            binding.lessonsListRv.layoutManager = layoutManager
            binding.lessonsListRv.adapter = adapter
        }
        // A fresh copy is passed each time, because ListAdapter ignores a resubmitted list that is
        // the same instance.
        adapter.submitList(
            facultyData.lessonsList.toMutableList()
        )
    }

    private fun openFaculty(
        data: RecentlyViewedFacultyData,
        clickListener: RecentlyViewedClickListener?
    ) {
        // Without a facultyId the listener is not called, yet the bundle is still published with
        // an empty id.
        data.facultyId?.let {
            clickListener?.onItemSelected(it)
        }
        val bundle = EducatorActivityBundle(
            data.goalId,
            data.facultyId ?: "",
            "Home"
        )
        BaseObreDexModule.publishTriple(
            Triple(
                itemView.context,
                bundle,
                ObreDexNavTarget.START_EDUCATORS_ACTIVITY
            )
        )
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): RecentlyViewedFacultyViewHolder {
            val viewBinding: FacultyCardBinding = DataBindingUtil.inflate(
                inflater, layoutId, parent, false
            )
            return RecentlyViewedFacultyViewHolder(viewBinding)
        }

        val layoutId = R.layout.layout_super_recently_viewed_faculty_item
    }
}
