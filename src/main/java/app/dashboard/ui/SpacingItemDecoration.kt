/*
 * Sets item spacing in a RecyclerView from each child's adapter view type, converting dp to px.
 * Live-class items get left and right gaps that depend on where they sit in the list. Most other
 * types get a fixed top gap. The checks are separate ifs, so if two constants were equal, the
 * later assignment would win.
 */
package app.dashboard.ui

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders.LiveClassViewHolder
import com.dornerio.tbapp.base.utils.UiUtils

import app.courseresource.ui.ResourceViewHolder
import app.dashboard.leaderboard.ClassProgressViewHolder
import app.dashboard.leaderboard.CourseNotStartedViewHolder
import app.dashboard.leaderboard.ClassAnalysisQuestionAttemptedViewHolder
import app.dashboard.leaderboard.LearningNotStartedViewHolder
import app.dashboard.leaderboard.LeaderboardViewHolder2
import app.dashboard.leaderboard.StudyStatsRankScoreViewHolder
import app.viewholders.DurationGraphViewHolder
import referral.ReferralCardViewHolder

class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration(){

    private var position=0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)
        // A child with no adapter position, which is reported as -1, gets no offsets.
        if (childPosition >= 0) {
            // When there is no adapter, the view type is null and matches none of the checks
            // below.
            val viewType = parent.adapter?.getItemViewType(childPosition)
            position = childPosition

            if (viewType == LiveClassViewHolder.TODAY_LIVE_CLASSES) {

                // The first item gets 16 left and 6 right, the last gets 6 and 16, and middle
                // items get 6 on each side. Neighbours are therefore 12 dp apart, with 16 dp at
                // both ends. A single-item list takes only the first branch, so its right gap is
                // 6.
                if (childPosition == 0) {
                    outRect.left = UiUtils.dpToPxStatic(16)
                    outRect.right = UiUtils.dpToPxStatic(6)
                }
                else if (childPosition == state.itemCount - 1) {
                    outRect.left = UiUtils.dpToPxStatic(6)
                    outRect.right = UiUtils.dpToPxStatic(16)
                }
                else {
                    outRect.left = UiUtils.dpToPxStatic(6)
                    outRect.right = UiUtils.dpToPxStatic(6)
                }
            }
            if(viewType == ResourceViewHolder.layoutRes){
                outRect.top = UiUtils.dpToPxStatic(24)
            }
            if(viewType == StudyStatsRankScoreViewHolder.getLayoutRes()){
                outRect.top = UiUtils.dpToPxStatic(24)
            }
            if(viewType == ClassAnalysisQuestionAttemptedViewHolder.layoutRes){
                outRect.top = UiUtils.dpToPxStatic(12)
            }
            if(viewType == ClassProgressViewHolder.getLayoutId()){
                outRect.top = UiUtils.dpToPxStatic(12)
            }
            if(viewType == LeaderboardViewHolder2.layoutRes){
                outRect.top = UiUtils.dpToPxStatic(24)
            }
            // Only the sides are padded here, and top is left as it was.
            if(viewType == DurationGraphViewHolder.getLayoutRes()) {
                outRect.left = UiUtils.dpToPxStatic(8)
                outRect.right = UiUtils.dpToPxStatic(8)
            }
            if(viewType == CourseNotStartedViewHolder.getLayoutRes()){
                outRect.top=UiUtils.dpToPxStatic(60)
            }
            // This is the only type that also gets a bottom gap.
            if(viewType == LearningNotStartedViewHolder.getLayoutRes()){
                outRect.top=UiUtils.dpToPxStatic(48)
                outRect.bottom=UiUtils.dpToPxStatic(16)
            }
            if(viewType == ReferralCardViewHolder.layoutRes){
                outRect.top=UiUtils.dpToPxStatic(32)
            }
            // The raw view types 2, 1 and 0 each get a 16 dp top gap.
            if(viewType == 2){
                outRect.top =UiUtils.dpToPxStatic(16)
            }
            if(viewType == 1){
                outRect.top =UiUtils.dpToPxStatic(16)
            }
            if(viewType == 0){
                outRect.top =UiUtils.dpToPxStatic(16)
            }
        }
    }
}
