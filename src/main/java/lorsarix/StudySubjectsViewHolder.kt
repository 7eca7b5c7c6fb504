/*
 * Hosts the study-subjects section in a RecyclerView row. create inflates the data-binding layout,
 * and bind puts a Compose tree built by SubjectsScreen into binding.composeView. SubjectsScreen
 * gets the view model, the item and this holder, so click actions can reach the row's context.
 */
package lorsarix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.ComposeBindingBase
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinStudySubjectsItem
import com.dornerio.tbapp.tb_super.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

class StudySubjectsViewHolder(val binding: ComposeBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(studySubjectsItem: SyriLinStudySubjectsItem, clickListener: SyriLinSharedViewModel) {

        // Each bind builds a new lambda with key -355357263 and replaces the view's content, so a
        // recycled holder shows the latest item.
        val content =
            composableLambdaInstance(-355357263, true, SubjectsScreen(clickListener, studySubjectsItem, this)) as Function2<Composer, Int, Unit>
        binding.composeView.setContent { content(currentComposer, 0) }
    }

    companion object {
        val LAYOUT_ID = R.layout.layout_super_landing_study

        fun create(inflater: LayoutInflater, parent: ViewGroup): StudySubjectsViewHolder {
            // attachToRoot is false because RecyclerView adds the row view itself, and parent only
            // supplies layout params.
            val binding:ComposeBindingBase = DataBindingUtil.inflate(
                inflater,
                LAYOUT_ID,
                parent,
                false)
            return StudySubjectsViewHolder(binding)
        }
    }
}
