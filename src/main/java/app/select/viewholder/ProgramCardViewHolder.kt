package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.typography.AppTheme
import bindings.ItemNewProgramCourseCardBinding
import com.dornerio.tbapp.models.calveDex.NewProgramCardList
import com.dornerio.tbapp.select.R

/**
 * The career program cards row (item_new_program_course_card): the list's ProgramCardList in the
 * layout's compose view. A card tap opens the program itself (ProgramCard), so the row adds nothing.
 */
class ProgramCardViewHolder(
    private val binding: ItemNewProgramCourseCardBinding,
    private val fromScreen: String
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes: Int = R.layout.item_new_program_course_card

        fun create(inflater: LayoutInflater, parent: ViewGroup, fromScreen: String): ProgramCardViewHolder =
            ProgramCardViewHolder(DataBindingUtil.inflate(inflater, layoutRes, parent, false), fromScreen)
    }

    fun bindProgram(programCardList: NewProgramCardList, hasOpenForFreeExamContent: Boolean, fromScreen: String = this.fromScreen) {
        binding.composeView.setContent {
            AppTheme {
                ProgramCardList(Modifier, programCardList, hasOpenForFreeExamContent, fromScreen) {}
            }
        }
    }
}
