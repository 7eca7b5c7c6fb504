/*
 * Holds the views shared by two leaderboard layouts, so callers can use either subclass through
 * one type. Each subclass maps its layout and passes each view to the constructor. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores the
 * views in final public fields.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class LeaderboardBaseBinding extends ViewDataBinding {

    public final MaterialCardView cardUserInfo;
    public final TextView classLeaderboard;
    public final MaterialCardView classLevelLeaderboardCard;
    public final ImageView emptyStateImage;
    public final TextView emptyStateTextView;
    public final AppCompatImageView ivRanker;
    /**
     * Set to the root view itself, which is slot 0 in both subclasses.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Null when ClassLeaderboardNoScrollBinding builds the binding, since that layout has no
     * scroll view; check before use.
     */
    public final NestedScrollView rankScroll;
    public final ConstraintLayout rankerLayout;
    public final RecyclerView rvTopRankers;
    public final RecyclerView rvTopThreeRankers;
    /**
     * Filled from the view with id textView20.
     */
    public final TextView headerText;
    public final TextView tvCorrectQsnts;
    public final TextView tvRank;
    public final TextView tvRanker;
    public final TextView tvTimeTaken;

    /**
     * The parameter order defines what each subclass argument means. A view passed in the wrong
     * position lands in the wrong field without any error, as long as its type fits.
     */
    protected LeaderboardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialCardView cardUserInfo
            , TextView classLeaderboard
            , MaterialCardView classLevelLeaderboardCard
            , ImageView emptyStateImage
            , TextView emptyStateTextView
            , AppCompatImageView ivRanker
            , ConstraintLayout rootLayout
            , NestedScrollView rankScroll
            , ConstraintLayout rankerLayout
            , RecyclerView rvTopRankers
            , RecyclerView rvTopThreeRankers
            , TextView headerText
            , TextView tvCorrectQsnts
            , TextView tvRank
            , TextView tvRanker
            , TextView tvTimeTaken
    ) {
        // The parent constructor runs first, as Java requires, so the fields are assigned after it
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.cardUserInfo = cardUserInfo;
        this.classLeaderboard = classLeaderboard;
        this.classLevelLeaderboardCard = classLevelLeaderboardCard;
        this.emptyStateImage = emptyStateImage;
        this.emptyStateTextView = emptyStateTextView;
        this.ivRanker = ivRanker;
        this.rootLayout = rootLayout;
        this.rankScroll = rankScroll;
        this.rankerLayout = rankerLayout;
        this.rvTopRankers = rvTopRankers;
        this.rvTopThreeRankers = rvTopThreeRankers;
        this.headerText = headerText;
        this.tvCorrectQsnts = tvCorrectQsnts;
        this.tvRank = tvRank;
        this.tvRanker = tvRanker;
        this.tvTimeTaken = tvTimeTaken;
    }
}
