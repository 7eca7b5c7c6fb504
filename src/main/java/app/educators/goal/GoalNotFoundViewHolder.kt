/*
 * Holds one footer row in a RecyclerView: create inflates the layout through data binding into a
 * FooterBinding and wraps its root view, and getLayoutRes returns that same layout id.
 */
package app.educators.goal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.tb_super.R

import app.lorvelin.FooterBinding

class GoalNotFoundViewHolder(private val binding: FooterBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val layoutRes = R.layout.item_cant_find_your_goal

        fun create(inflater: LayoutInflater, parent: ViewGroup): GoalNotFoundViewHolder {
            // attachToParent is false because RecyclerView adds item views itself; parent only
            // supplies layout params.
            val binding = DataBindingUtil.inflate<FooterBinding>(
                    inflater,
                    getLayoutRes(),
                    parent,
                    false
            )

            return GoalNotFoundViewHolder(binding)
        }

        fun getLayoutRes() : Int{
            return GoalNotFoundViewHolder.layoutRes
        }
    }


}
