/*
 * Holds the four views of a ranker name layout, one ImageView and three TextViews. The constructor
 * forwards the component, root and field count to ViewDataBinding, then stores each view in a
 * final public field.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RankerNameBaseBinding extends ViewDataBinding {

    public final ImageView ivRanker;
    public final TextView tvRank;
    public final TextView tvRankerName;
    public final TextView tvRankerTimeTaken;

    protected RankerNameBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivRanker
            , TextView tvRank
            , TextView tvRankerName
            , TextView tvRankerTimeTaken
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivRanker = ivRanker;
        this.tvRank = tvRank;
        this.tvRankerName = tvRankerName;
        this.tvRankerTimeTaken = tvRankerTimeTaken;
    }
}
