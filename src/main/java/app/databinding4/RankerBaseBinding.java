/*
 * Holds the six views of a ranker layout that RankerBinding and RankerAltBinding share. The
 * constructor passes the component, root and field count to ViewDataBinding and stores each view
 * in a final public field. The order of its parameters fixes where each subclass puts each view.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RankerBaseBinding extends ViewDataBinding {

    public final AppCompatImageView ivRanker;
    public final ConstraintLayout rootLayout;
    public final TextView tvCorrectQsnts;
    public final TextView tvRank;
    public final TextView tvRanker;
    public final TextView tvTimeTaken;

    protected RankerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView ivRanker
            , ConstraintLayout rootLayout
            , TextView tvCorrectQsnts
            , TextView tvRank
            , TextView tvRanker
            , TextView tvTimeTaken
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivRanker = ivRanker;
        this.rootLayout = rootLayout;
        this.tvCorrectQsnts = tvCorrectQsnts;
        this.tvRank = tvRank;
        this.tvRanker = tvRanker;
        this.tvTimeTaken = tvTimeTaken;
    }
}
