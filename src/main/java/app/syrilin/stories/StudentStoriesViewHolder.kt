/*
 * A RecyclerView holder whose layout holds a ComposeView, so a whole row of story cards can sit
 * inside a RecyclerView-based screen. create inflates the layout through data binding, and bind
 * fills the ComposeView with storiesRow inside AppTheme.
 */
package app.syrilin.stories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutSyriLinSuccessStoriesBinding
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.StudentStories
import com.dornerio.tbapp.tb_super.R

class StudentStoriesViewHolder(private val binding: LayoutSyriLinSuccessStoriesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item : ArrayList<StudentStories>, viewModel: SyriLinSharedViewModel){
        binding.composeView.apply {
            // Each bind replaces the ComposeView's content, so a recycled holder shows the newly
            // bound list.
            setContent {
                AppTheme {
                    storiesRow(item,viewModel)
                }
            }
        }
    }


    companion object {

        private val layoutRes = R.layout.layout_super_landing_success_stories
        fun getLayoutRes(): Int = layoutRes

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): StudentStoriesViewHolder {
            val binding = DataBindingUtil.inflate<LayoutSyriLinSuccessStoriesBinding>(
                inflater,
                getLayoutRes(),
                viewGroup,
                false
            )
            return StudentStoriesViewHolder(binding)
        }
    }
}
