/*
 * Abstract data-binding holder for a ranker result row that exposes an image view and four text
 * views as final fields. Subclasses locate the views and pass them to the constructor along with
 * the root.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RankerResultBinding extends ViewDataBinding {

    public final android.widget.ImageView ivRanker;
    public final android.widget.TextView tvQstnCorrect;
    public final android.widget.TextView tvRank;
    public final android.widget.TextView tvRankerName;
    public final android.widget.TextView tvTimeTaken;
    /**
     * Four arguments share the TextView type, so a subclass that swaps them still compiles but
     * binds the wrong views.
     */
    protected RankerResultBinding(Object bindingComponent, View root,
         int localFieldCount, android.widget.ImageView ivRanker,
         android.widget.TextView tvQstnCorrect, android.widget.TextView tvRank,
         android.widget.TextView tvRankerName, android.widget.TextView tvTimeTaken) {
        super(bindingComponent, root, localFieldCount);
        this.ivRanker = ivRanker;
        this.tvQstnCorrect = tvQstnCorrect;
        this.tvRank = tvRank;
        this.tvRankerName = tvRankerName;
        this.tvTimeTaken = tvTimeTaken;
    }

}
