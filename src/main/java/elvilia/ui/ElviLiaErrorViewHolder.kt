/*
 * Shows a two-line message for a search that found no goals, choosing each line's text from a
 * StringConstant carried by the ElviLiaErrorModel. resolveText turns the constant into a string
 * resource and fills in the search query where the text names it.
 */
package elvilia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.TwoLineTextBinding
import app.utils.StringUtils
import com.dornerio.tbapp.models.tb_super.search.ElviLiaErrorModel
import com.dornerio.tbapp.models.tb_super.search.StringConstant
import com.dornerio.tbapp.tb_super.R

class ElviLiaErrorViewHolder(private val binding: TwoLineTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(goal: ElviLiaErrorModel) {
        binding.subtitleText.text = resolveText(goal.title,goal.query)
        binding.titleText.text = resolveText(goal.subTitle,goal.query)
    }

    /**
     * TITLE puts the quoted query in place of the {query} placeholder, so a query of ssc appears
     * as "ssc" in the text; SUBTITLE ignores the query. Because this when is an expression with no
     * else branch, these two cases cover every StringConstant value.
     */
    private fun resolveText(stringConstant: StringConstant,query:String): String {
        return when (stringConstant) {

            StringConstant.TITLE -> {
                StringUtils.replace(
                    itemView.resources.getString(R.string.no_goals_found_for_x),
                    "{query}",
                    "\"${query}\"",
                    false
                )
            }

            StringConstant.SUBTITLE -> {
                itemView.resources.getString(R.string.check_the_spelling)
            }
        }

    }

    companion object {
        private val LAYOUT_RES = R.layout.item_goal_search_error


        fun create(inflater: LayoutInflater, parent: ViewGroup): ElviLiaErrorViewHolder {
            val binding: TwoLineTextBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutRes(),
                parent,
                false
            )
            return ElviLiaErrorViewHolder(binding)
        }

        fun getLayoutRes(): Int {
            return LAYOUT_RES
        }
    }
}
