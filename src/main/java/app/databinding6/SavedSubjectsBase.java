/*
 * Abstract holder for a layout's RecyclerView, ImageView, LinearLayout and TextView.
 * ViewAllSubjectsBinding finds each view in the inflated tree and passes it to the constructor,
 * which stores it in a public final field. Callers then reach the views directly, and since the
 * fields are final, a new set of views needs a new binding.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SavedSubjectsBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView subjectsRecycler;

    @NonNull
    public final ImageView viewAllIcon;

    @NonNull
    public final LinearLayout viewAllLayout;

    @NonNull
    public final  TextView viewAllText;

    protected SavedSubjectsBase(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView subjectsRecycler, ImageView viewAllIcon, LinearLayout viewAllLayout,
        TextView viewAllText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subjectsRecycler = subjectsRecycler;
        this.viewAllIcon = viewAllIcon;
        this.viewAllLayout = viewAllLayout;
        this.viewAllText = viewAllText;
    }

}
