/*
 * Holds final references to a recycler view and a text view. A subclass finds both in its inflated
 * layout and passes them to the protected constructor, recycler first, and that positional order
 * must be kept.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class QuestionListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView questionRecycler;

    @NonNull
    public final TextView titleText;

    protected QuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView questionRecycler, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionRecycler = questionRecycler;
        this.titleText = titleText;
    }
}
