/*
 * Holds the views of a practice questions layout: an icon, a RecyclerView, a container, a title, a
 * divider, a LinearLayout, a ProgressBar and two texts. A concrete binding finds all nine and
 * passes them to the protected constructor. That constructor forwards the component, root and
 * local field count to ViewDataBinding and keeps each view in a public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class PracticeQuestionsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView footer;

    protected PracticeQuestionsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                       @NonNull ImageView icon, @NonNull RecyclerView list, @NonNull ConstraintLayout container, @NonNull TextView title,
                                       @NonNull View divider, @NonNull LinearLayout layout, @NonNull ProgressBar progress, @NonNull TextView message,
                                       @NonNull TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.list = list;
        this.container = container;
        this.title = title;
        this.divider = divider;
        this.layout = layout;
        this.progress = progress;
        this.message = message;
        this.footer = footer;
    }
}
