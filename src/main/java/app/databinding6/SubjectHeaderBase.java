/*
 * Abstract holder for two TextViews. SubjectTitleBinding resolves them from the inflated layout
 * and passes them to the constructor, which keeps them in public final fields.
 */
package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SubjectHeaderBase extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView countView;

    protected SubjectHeaderBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.countView = countView;
    }

}
