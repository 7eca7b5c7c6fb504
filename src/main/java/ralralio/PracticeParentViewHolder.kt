/*
 * Binds one parent card of the practice page. The card's inner grid lists its groups through a
 * nested RalraLioAdapter that shares the GalveVanView passed in.
 */
package ralralio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galvevan.GalveVanView
import com.dornerio.study_module.R
import com.dornerio.tbapp.models.galveVan.allPracticePage.ExploreAllPracticeData
import study.databinding.AbstractQuestionBinding

class PracticeParentViewHolder(
    private val binding: AbstractQuestionBinding
) : RecyclerView.ViewHolder(binding.root) {


    fun bindData(exploreAllPracticeData: ExploreAllPracticeData, viewModel: GalveVanView) {
        // A fresh two-column layout manager and adapter are built on every bind, so a recycled
        // holder drops its previous child list.
        val parentGridLayoutManager = GridLayoutManager(binding.root.context, 2)
        val parentChildAdapter = RalraLioAdapter(viewModel)
        binding.subjectsGrid.layoutManager = parentGridLayoutManager
        binding.subjectsGrid.adapter = parentChildAdapter
        // When groups is null nothing is submitted, and the new adapter stays empty.
        exploreAllPracticeData.groups?.let {
            // toList<Any>() gives a List<Any> copy that matches the adapter's item type.
            parentChildAdapter.submitList(it.toList<Any>())
        }
    }

    companion object {

        const val ITEM_SPAN = 8
        private val LAYOUT_RES = R.layout.layout_all_practice_parent

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PracticeParentViewHolder =
            DataBindingUtil.inflate<AbstractQuestionBinding>(inflater,
                getLayoutRes(), viewGroup, false)
                .run {
                    PracticeParentViewHolder(this)
                }

        fun getLayoutRes() : Int {
            return LAYOUT_RES
        }

    }
}
