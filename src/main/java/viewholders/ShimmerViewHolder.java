package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Placeholder row whose view is a shimmer layout, shown while the row's data loads. */
public abstract class ShimmerViewHolder extends RecyclerView.ViewHolder {

    private final ShimmerFrameLayout shimmerLayout;

    public ShimmerViewHolder(ShimmerFrameLayout shimmerLayout) {
        super(shimmerLayout);
        this.shimmerLayout = shimmerLayout;
    }

    public void startShimmer() {
        shimmerLayout.startShimmer();
    }
}
