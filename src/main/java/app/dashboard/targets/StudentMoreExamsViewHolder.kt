/*
 * Binds a list row whose container launches NordaRelActivity through its launcher when tapped;
 * create inflates the row layout into a BannerItemBinding without attaching it to the parent.
 */
package app.dashboard.targets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding3.BannerItemBinding

import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.nordarel.NordaRelActivity

internal class StudentMoreExamsViewHolder(private val binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(){

        binding.container.setOnClickListener{

            val launcher = NordaRelActivity.Launcher
            launcher.launch(itemView.context)

        }

    }

    companion object {

        val layoutRes = R.layout.student_target_item_more_exams

        /**
         * Inflates with attachToRoot false, since RecyclerView attaches item views itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup) =
            StudentMoreExamsViewHolder(
                androidx.databinding.DataBindingUtil.inflate<BannerItemBinding>(inflater, layoutRes, viewGroup, false)
            )

    }

}
