/*
 * Holds the views of a two-list screen: a main RecyclerView with its container, guideline, card,
 * title and subtitle, plus a second RecyclerView in its own card, an empty-state text and a
 * divider. A concrete binding locates all ten views and passes them to the protected constructor.
 * That constructor forwards the component, root and local field count to ViewDataBinding and
 * assigns the public final fields in argument order.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class CoursesListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ConstraintLayout container;
    // Exposed as a Guideline so its position can be read or changed through ConstraintLayout at
    // run time.
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final CardView secondaryCard;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View divider;

    protected CoursesListBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                 @NonNull RecyclerView list, @NonNull ConstraintLayout container, @NonNull Guideline guideline, @NonNull CardView card,
                                 @NonNull TextView title, @NonNull TextView subtitle, @NonNull RecyclerView secondaryList, @NonNull CardView secondaryCard,
                                 @NonNull TextView emptyText, @NonNull View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.container = container;
        this.guideline = guideline;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.secondaryList = secondaryList;
        this.secondaryCard = secondaryCard;
        this.emptyText = emptyText;
        this.divider = divider;
    }
}
