/*
 * RecyclerView view holder whose item view is a Compose host inflated through data binding. create
 * inflates the layout and wraps it in a holder. bind replaces the composed content with a
 * SubjectsScaffold built from the item, the view model and the holder itself. getBinding exposes
 * the binding so that composed content, such as SubjectRowContent, can reach the root view's
 * context.
 */
package app.syrilin.practice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.ComposeBindingBase
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinPracticeSubjectsItems
import com.dornerio.tbapp.tb_super.R

public class PracticeSubjectViewHolder(private val binding: ComposeBindingBase) : RecyclerView.ViewHolder(binding.root) {

    public companion object {
        public val layoutRes: Int =
            R.layout.layout_super_landing_study

        public fun create(inflater: LayoutInflater, parent: ViewGroup): PracticeSubjectViewHolder {
            val binding =
                DataBindingUtil.inflate<ComposeBindingBase>(
                    inflater,
                    layoutRes,
                    parent,
                    false
                )

            return PracticeSubjectViewHolder(binding)
        }
    }

    public fun getBinding(): ComposeBindingBase {
        return binding
    }

    public fun bind(practiceSubjectsItem: SyriLinPracticeSubjectsItems, clickListener: SyriLinSharedViewModel) {
        // Each bind calls setContent again, replacing what was composed before. Passing this gives
        // the scaffold access to the holder.
        binding.composeView.setContent { SubjectsScaffold(clickListener, practiceSubjectsItem, this)() }
    }
}
