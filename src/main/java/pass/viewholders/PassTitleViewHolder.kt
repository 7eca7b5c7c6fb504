/*
 * Wraps the passes_title layout, inflated with data binding, in a RecyclerView row; the create
 * factory inflates the binding and passes the caller's context along to the holder.
 */
package pass.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SingleTextBinding6
import com.dornerio.tbapp.R

class PassTitleViewHolder(
    private val context: Context,
    private val binding: SingleTextBinding6
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): PassTitleViewHolder {
            // attachToRoot is false because the RecyclerView adds the row view itself; the parent
            // is used only to resolve layout params.
            val binding: SingleTextBinding6 = DataBindingUtil.inflate(inflater, R.layout.passes_title, viewGroup, false)
            return PassTitleViewHolder(context, binding)
        }

    }

}
