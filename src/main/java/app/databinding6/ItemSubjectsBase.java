/*
 * Abstract holder for the views of a layout made of a RecyclerView, an ImageView, a LinearLayout
 * and a TextView. A concrete subclass looks each view up in the inflated tree and passes it to the
 * constructor. The constructor stores each one in a public final field, so callers reach the views
 * straight from the binding without searching by id again.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemSubjectsBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView subjectsRecycler;

    @NonNull
    public final ImageView subjectIcon;

    @NonNull
    public final LinearLayout subjectLayout;

    @NonNull
    public final TextView subjectTitle;

    protected ItemSubjectsBase(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView subjectsRecycler, ImageView subjectIcon, LinearLayout subjectLayout,
        TextView subjectTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subjectsRecycler = subjectsRecycler;
        this.subjectIcon = subjectIcon;
        this.subjectLayout = subjectLayout;
        this.subjectTitle = subjectTitle;
    }

}
