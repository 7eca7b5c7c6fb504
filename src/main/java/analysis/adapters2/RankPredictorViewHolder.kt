/*
 * Draws a rank predictor card. A SeekBar spans floor(minMarks) to ceil(maxMarks) in steps of 0.01,
 * and a rank label plus a triangle marker are moved to sit above the thumb. bind sets the starting
 * marks and rank, installs a listener, then animates the thumb into place. Each progress change
 * converts progress back to marks, looks up findClosestRank and moves the marker. minMarksOffset
 * is the state shared between bind and calculateMarks.
 */
package analysis.adapters2

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ClickEvent
import app.test.databinding.SeekBarCardBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2RankPredictorItem
import com.dornerio.tbapp.test.R
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor

class RankPredictorViewHolder(private val binding: SeekBarCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.list_item_analysis_rank_predictor

        fun create(inflater: LayoutInflater, parent: ViewGroup): RankPredictorViewHolder {
            val binding = DataBindingUtil.inflate<SeekBarCardBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )

            return RankPredictorViewHolder(binding)
        }

        fun getLayoutRes() = LAYOUT_RES
    }

    private var seekBar: SeekBar = binding.seekBar
    private var rankView: TextView = binding.subtitleText
    var studentMarksView: TextView = binding.labelText
        private set
    private var maxMarksView: TextView = binding.titleText
    private var kinkView: View = binding.triangleView
    private var rankContainer: View = binding.optionsLayout

    /**
     * Holds floor(minMarks) from the latest bind. calculateMarks reads it, so bind must set it
     * before any progress change fires the listener.
     */
    private var minMarksOffset: Int = 0

    fun bind(data: TestAnalysis2RankPredictorItem) {
        // The check compares identity. Passing the same object again skips the listener and
        // animation setup, while an equal but distinct object is fully rebound.
        if (itemView.tag === data) {
            // Item has not changed so skip rebinding
            return
        }
        itemView.tag = data

        val maxMarks = ceil(data.maxMarks.toDouble()).toInt()
        minMarksOffset = floor(data.minMarks.toDouble()).toInt()
        // Example: minMarks -12.5 and maxMarks 87.3 give an offset of -13, a maxMarks of 88 and a
        // range of 101, so seekBar.max becomes 10100.
        val marksRange = (maxMarks - minMarksOffset)

        maxMarksView.text = String.format(Locale.US, "/%.2f", data.testMaxMarks)
        studentMarksView.text = String.format(Locale.US, "%.2f", data.studentMarks)

        // Using increments of 0.01
        seekBar.max = 100 * marksRange
        // Example: studentMarks 40.25 with an offset of -13 gives 100 * 53.25, which is 5325.
        // toInt truncates any fraction below 0.01.
        val progress = (100 * (data.studentMarks - minMarksOffset)).toInt()
        seekBar.progress = progress
        // This first marker uses studentRank. The animator below sets progress through the
        // listener, so the label ends on findClosestRank for the final marks.
        updateMarker(seekBar.progress, marksRange, data.studentRank)

        bindTooltip(data)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val marks = calculateMarks(progress)
                updateMarker(progress, marksRange, data.findClosestRank(marks.toDouble()))
                studentMarksView.text = String.format(Locale.US, "%.2f", marks)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                AnalyticsRouter.trackEvent(
                    ClickEvent(
                        "Solution & Analysis - Analysis",
                        "",
                        "Rank Predictor Used",
                        ""
                    ),
                    seekBar.context
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // no op
            }
        })

        // A progress of 0 starts the animation from marksRange / 2; any other progress starts from
        // 0. Example: a range of 101 and progress 0 start at 50.
        val initialProgress = if (progress == 0) marksRange / 2 else 0

        // OvershootInterpolator briefly pushes past the target before settling at progress over
        // 500 ms. The SeekBar clamps each value to 0..max.
        ObjectAnimator.ofInt(seekBar, "progress", initialProgress, progress).apply {
            duration = 500
            interpolator = OvershootInterpolator()
        }.start()
    }

    private fun bindTooltip(item: TestAnalysis2RankPredictorItem) {
        // An empty text hides the icon. A listener set by an earlier bind stays attached but
        // cannot be tapped while the icon is hidden.
        if (item.infoTooltipText.isEmpty()) {
            binding.iconView.isVisible = false
        } else {
            binding.iconView.isVisible = true

            binding.iconView.setOnClickListener {
                showTooltip(item)
            }
        }
    }

    private fun showTooltip(item: TestAnalysis2RankPredictorItem) {
        binding.valueText.text = item.infoTooltipText
        binding.cardView.isVisible = true
        // A runnable posted on the card view hides it again 4,000 ms after each tap.
        binding.cardView.postDelayed({
            binding.cardView.isVisible = false
        }, 4_000)
    }

    /**
     * This reverses the mapping in bind. Example: progress 5325 with an offset of -13 gives 53.25
     * - 13 = 40.25.
     */
    private fun calculateMarks(progress: Int): Float =
        (progress / 100f + minMarksOffset)

    /**
     * The usable track is the seek bar width minus thumbOffset on both sides, scaled by progress
     * over 100 * marksRange and shifted by the bar's x and thumbOffset. Example: width 1000,
     * thumbOffset 20 and progress 5325 of 10100 give 506 + x + 20. Before layout, width is 0.
     */
    private fun updateMarker(progress: Int, marksRange: Int, rank: Int) {
        // Calculate the position of thumb relative to the parent view
        val thumbOffset =
            (progress * (seekBar.width - (2 * seekBar.thumbOffset)) / (100f * marksRange)).toInt() + seekBar.x + seekBar.thumbOffset
        positionView(rankContainer, thumbOffset)
        positionView(kinkView, thumbOffset)

        rankView.text = "$rank"
    }

    /**
     * Subtracting half the measured width centers the view on x. Before measurement, measuredWidth
     * is 0 and the left edge lands on x.
     */
    private fun positionView(view: View, x: Float) {
        // Center the view appropriately
        view.x = (x - (view.measuredWidth / 2))
    }
}
