package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout dialog_time_more_details: the views with ids.
 */
public abstract class SpeedComparisonBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout avgProgressbar;
    public final android.widget.TextView avgTime;
    public final android.widget.RelativeLayout bestProgressbar;
    public final android.widget.TextView bestTime;
    public final android.widget.ImageView close;
    public final android.view.View divider;
    public final android.widget.ImageView emoticon;
    public final android.widget.LinearLayout graphLayout;
    public final android.widget.TextView pageNumber;
    public final androidx.constraintlayout.widget.ConstraintLayout pageNumberContainer;
    public final android.widget.TextView speedDetailsText;
    public final android.widget.ImageView tipsFlashIv;
    public final android.widget.TextView topperTv;
    public final android.widget.RelativeLayout youProgressbar;
    public final android.widget.TextView youTime;

    protected SpeedComparisonBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.RelativeLayout avgProgressbar
            , android.widget.TextView avgTime
            , android.widget.RelativeLayout bestProgressbar
            , android.widget.TextView bestTime
            , android.widget.ImageView close
            , android.view.View divider
            , android.widget.ImageView emoticon
            , android.widget.LinearLayout graphLayout
            , android.widget.TextView pageNumber
            , androidx.constraintlayout.widget.ConstraintLayout pageNumberContainer
            , android.widget.TextView speedDetailsText
            , android.widget.ImageView tipsFlashIv
            , android.widget.TextView topperTv
            , android.widget.RelativeLayout youProgressbar
            , android.widget.TextView youTime) {
        super(bindingComponent, root, localFieldCount);
        this.avgProgressbar = avgProgressbar;
        this.avgTime = avgTime;
        this.bestProgressbar = bestProgressbar;
        this.bestTime = bestTime;
        this.close = close;
        this.divider = divider;
        this.emoticon = emoticon;
        this.graphLayout = graphLayout;
        this.pageNumber = pageNumber;
        this.pageNumberContainer = pageNumberContainer;
        this.speedDetailsText = speedDetailsText;
        this.tipsFlashIv = tipsFlashIv;
        this.topperTv = topperTv;
        this.youProgressbar = youProgressbar;
        this.youTime = youTime;
    }
}
