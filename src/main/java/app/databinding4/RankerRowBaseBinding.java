/*
 * Holds the five views of a ranker row layout, one ImageView and four TextViews. The constructor
 * forwards the component, root and field count to ViewDataBinding and stores each view in a final
 * public field, in the order subclasses must follow.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RankerRowBaseBinding extends ViewDataBinding {

    public final ImageView ivRanker;
    public final TextView tvQstnCorrect;
    public final TextView tvRank;
    public final TextView tvRankerName;
    public final TextView tvTimeTaken;

    protected RankerRowBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivRanker
            , TextView tvQstnCorrect
            , TextView tvRank
            , TextView tvRankerName
            , TextView tvTimeTaken
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivRanker = ivRanker;
        this.tvQstnCorrect = tvQstnCorrect;
        this.tvRank = tvRank;
        this.tvRankerName = tvRankerName;
        this.tvTimeTaken = tvTimeTaken;
    }
}
