/*
 * Draws one analysis row: a title, a count out of a total, and a horizontal progress bar coloured
 * from the AnalysisData. bind sets the text and values, then builds this row's own copy of the
 * bordered progress drawable and tints it.
 */
package cytano

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.practice.models.AnalysisData
import app.databinding3.ProgressBinding2

class AnalysisViewHolder(
    private var context: Context,
    private val binding: ProgressBinding2
) : RecyclerView.ViewHolder(binding.root) {

    private fun bindData(data: AnalysisData) {
        with(binding) {
            retryText.text = data.title
            messageText.text = "${data.count}/${data.totalCount}"

            // Max is set before progress because ProgressBar clamps progress to max; with an old
            // max of 100, a count of 120 out of 150 would otherwise show as 100.
            progressBar.max = data.totalCount
            progressBar.progress = data.count

            applyProgressStyle(data)
        }
    }


    fun bind(data: AnalysisData) {
        bindData(data)
    }

    fun applyProgressStyle(data: AnalysisData) {
        // mutate gives this row its own drawable state, so tinting it leaves other drawables
        // loaded from the same resource unchanged; the casts throw if the resource's layers
        // differ.
        val rippleDrawable = ContextCompat.getDrawable(context, R.drawable.progress_red_with_borders)?.mutate() as LayerDrawable
        val progressBar = rippleDrawable.findDrawableByLayerId(android.R.id.progress) as ScaleDrawable
        (progressBar.drawable as GradientDrawable).setColor(ColorStateList.valueOf(ContextCompat.getColor(context, data.progressColor)))
        (progressBar.drawable as GradientDrawable).alpha = 125
        // The background is filled transparent and outlined by a 2-pixel stroke in the data's
        // background colour, while the fill above it uses progressColor at alpha 125 of 255.
        val backgroundProgress = rippleDrawable.findDrawableByLayerId(android.R.id.background) as GradientDrawable
        backgroundProgress.setColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent)))
        backgroundProgress.setStroke(2, ColorStateList.valueOf(ContextCompat.getColor(context, data.backgroundColor)))
        binding.progressBar.progressDrawable = rippleDrawable
    }
}
