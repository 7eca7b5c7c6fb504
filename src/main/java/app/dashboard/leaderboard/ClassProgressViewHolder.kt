/*
 * Places two markers and two percentage labels along a progress bar for one ClassProgressData row
 * in a RecyclerView. bind sets the bar's primary and secondary progress, then turns each
 * percentage into a dp margin measured along a track width that is cached per holder. Progress
 * bands then decide where each label is anchored, and the labels get their text last, merged into
 * one when both values are equal. The companion inflates the row layout and builds the holder.
 */
package app.dashboard.leaderboard

import android.app.Activity
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProfileBaseBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassProgressData

class ClassProgressViewHolder(private val binding: ProfileBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var trackWidth = 0 // track width in dp, computed on the first bind

    // Layout params of "your" label as inflated, used to restore its default constraints.
    private val nameTextDefaults = ConstraintLayout.LayoutParams(binding.nameText.layoutParams as ConstraintLayout.LayoutParams)

    fun bind(item: ClassProgressData) {
        binding.progressBar.progress = item.myProgress.toInt()
        binding.progressBar.secondaryProgress = item.classProgress.toInt()
        if(trackWidth == 0) {
            // The display width in dp, less 64, is cached on the first bind only. For example, a
            // 360 dp wide screen gives 296.
            trackWidth = getDisplayTrackWidth() - 64
        }
        // marker margin
        val myMargin = ((trackWidth * (item.myProgress.toInt()))/100) + 16
        // Below 10 the label stays at 16 dp so it is not pushed off the start. Otherwise it sits
        // 29 dp before the marker, so 164 gives 135.
        val spMargin = if(item.myProgress.toInt() < 10) 16 else myMargin-29
        val myLayoutParams = binding.editIcon.layoutParams as ConstraintLayout.LayoutParams
        // The edit icon is placed 3 dp before the computed margin, so 164 becomes 161 dp, and is
        // converted to pixels only here.
        myLayoutParams.marginStart = UiUtils.dpToPxStatic(myMargin - 3)
        binding.editIcon.layoutParams = myLayoutParams

        // The class marker uses the same formula. With classProgress 70: 296 * 70 / 100 = 207, +
        // 16 = 223 dp, and scMargin becomes 223 - 35 = 188.
        val cMargin = ((trackWidth * (item.classProgress.toInt()))/100) + 16
        val scMargin = if (item.classProgress.toInt() < 10) 16 else cMargin-35
        val cLayoutParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
        cLayoutParams.marginStart = UiUtils.dpToPxStatic(cMargin)
        binding.imageView.layoutParams = cLayoutParams


        // These params are edited in place in the two moving branches, while the fallback branch
        // builds fresh params instead.
        val myTextLayoutParams = binding.nameText.layoutParams as ConstraintLayout.LayoutParams
        // In the middle band, with the class value less than 35 points ahead, the labels could
        // overlap, so "your" label moves above the bar beside the avatar. The margin branch below
        // restores the inflated constraints on a recycled view.
        if((item.classProgress.toInt() - item.myProgress.toInt()) < 35 && item.myProgress.toInt() > 35 && item.myProgress.toInt() < 65){
            myTextLayoutParams.bottomToTop = binding.progressBar.id
            myTextLayoutParams.endToStart = binding.profileImage.id
            myTextLayoutParams.startToStart = -1
            myTextLayoutParams.topToBottom = -1
            myTextLayoutParams.marginEnd = UiUtils.dpToPxStatic(8)
            myTextLayoutParams.bottomMargin = UiUtils.dpToPxStatic(4)
            binding.nameText.layoutParams = myTextLayoutParams
        }
       else if(item.myProgress.toInt()>=65 && (item.myProgress.toInt() != item.classProgress.toInt())){
            myTextLayoutParams.bottomToTop = binding.progressBar.id
            myTextLayoutParams.endToStart = binding.profileImage.id
            myTextLayoutParams.startToStart = -1
            myTextLayoutParams.topToBottom = -1
            myTextLayoutParams.marginEnd = UiUtils.dpToPxStatic(8)
            myTextLayoutParams.bottomMargin = UiUtils.dpToPxStatic(4)
            binding.nameText.layoutParams = myTextLayoutParams
        }
        else{
            // This is a copy, so setting marginStart never alters the stored defaults that later
            // binds restore from.
            val restoredParams = ConstraintLayout.LayoutParams(nameTextDefaults)
            restoredParams.marginStart = UiUtils.dpToPxStatic(spMargin)
            binding.nameText.layoutParams = restoredParams
        }

        // The class label has three bands. Below 35 it sits above the bar after the class marker.
        // At 85 or more it is aligned to the bar's end. Otherwise it gets scMargin, for example
        // 188 dp at 70.
        val classProgLayoutParams = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
        if(item.classProgress.toInt() < 35) {
            classProgLayoutParams.bottomToTop = binding.progressBar.id
            classProgLayoutParams.startToEnd = binding.imageView.id
            classProgLayoutParams.startToStart = -1
            classProgLayoutParams.topToBottom = -1
            classProgLayoutParams.marginStart = UiUtils.dpToPxStatic(8)
            classProgLayoutParams.bottomMargin = UiUtils.dpToPxStatic(4)
            binding.titleText.layoutParams = classProgLayoutParams
        }else if(item.classProgress.toInt()>=85){
            classProgLayoutParams.startToStart = -1
            classProgLayoutParams.endToEnd = binding.progressBar.id
            binding.titleText.layoutParams = classProgLayoutParams
        }
        else{
            classProgLayoutParams.marginStart = UiUtils.dpToPxStatic(scMargin)
            binding.titleText.layoutParams = classProgLayoutParams
        }

        // A null or empty URL shows the bundled placeholder. Any other URL is given an http prefix
        // when needed and then loaded.
        if (item.imageUrl.isNullOrEmpty()) {
            binding.profileImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_profile_image)
        } else {
            ImageUtils.loadImageWithOptions(
                itemView.context,
                binding.profileImage,
                ImageUtils.ensureHttpPrefix(item.imageUrl)
            )
        }

        // When both values are equal one combined label is shown and the other hidden. The else
        // branch shows both labels again.
        if(item.myProgress == item.classProgress){
            // At 85 or more the combined text goes on the class label, which is end-aligned, and
            // "your" label is hidden. Below 85 it goes on "your" label and the class label is
            // hidden.
            if(item.classProgress.toInt()>=85){
                val bodyHtml = "<span style=\"color:#4788f4\">" + item.myProgress + "%</span><br>Your Progress = Course Progress"
                binding.titleText.text = fromHtml(bodyHtml)
                binding.nameText.visibility = View.GONE
            }
            else{
                val bodyHtml = "<span style=\"color:#4788f4\">" + item.myProgress + "%</span><br>Your Progress = Course Progress"
                binding.nameText.text = fromHtml(bodyHtml)
                binding.titleText.visibility = View.GONE
            }
        }
        else {
            binding.nameText.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            val bodyHtml = "<span style=\"color:#4788f4\">" + item.myProgress + "%</span><br>Your Progress"
            binding.nameText.text = fromHtml(bodyHtml)
            val bodyHtml2 = "<span style=\"color:#4788f4\">" + item.classProgress + "%</span><br>Course Progress"
            binding.titleText.text = fromHtml(bodyHtml2)
        }
    }

    /**
     * API 24 and up uses the compact mode flag, and older versions fall back to the
     * single-argument form.
     */
    private fun fromHtml(html: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(html)
        }
    }

    /**
     * The item view's context must be an Activity, or the cast throws. The full display width in
     * pixels is returned in dp through UiUtils.pxToDp.
     */
    private fun getDisplayTrackWidth() : Int{
        val metrics = DisplayMetrics()
        (itemView.context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        return UiUtils.pxToDp(metrics.widthPixels)
    }

    companion object Factory {
        private val LAYOUT = R.layout.item_select_dashboard_class_progress

        fun create(inflater: LayoutInflater, parent: ViewGroup): ClassProgressViewHolder {
            // attachToRoot is false, so the parent only supplies layout params and the view is not
            // added to it here.
            val binding = DataBindingUtil.inflate<ProfileBaseBinding>(
                inflater,
                getLayoutId(),
                parent,
                false
            )

            return ClassProgressViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT
    }
}
