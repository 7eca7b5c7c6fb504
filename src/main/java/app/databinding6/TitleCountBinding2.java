/*
 * Abstract holder for two TextViews, shaped like SubjectHeaderBase but a separate type, so the two
 * kinds of binding cannot be swapped. NoteTimeBinding passes the views to the constructor, which
 * keeps them in public final fields.
 */
package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleCountBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final  TextView countView;

    protected TitleCountBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.countView = countView;
    }

}
