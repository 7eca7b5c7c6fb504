/*
 * Abstract holder for a layout's RecyclerView, LinearLayout, MaterialButton and TextView, plus one
 * included layout kept as a SnackbarBinding. NorraRioBinding resolves these from the inflated tree
 * and hands them to the constructor. Every field is final, so a different set of views needs a new
 * binding object.
 */
package app.databinding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class NorraRioBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView norraRioRv;

    @NonNull
    public final LinearLayout filterLayout;

    /**
     * Held as a binding object rather than a View, so the subclass runs, checks and invalidates
     * its bindings together with its own.
     */
    @NonNull
    public final SnackbarBinding snackbarInclude;

    @NonNull
    public final MaterialButton filterButton;

    @NonNull
    public final TextView questionsCountText;

    protected NorraRioBase(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView norraRioRv, LinearLayout filterLayout, SnackbarBinding snackbarInclude,
        MaterialButton filterButton, TextView questionsCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.norraRioRv = norraRioRv;
        this.filterLayout = filterLayout;
        this.snackbarInclude = snackbarInclude;
        this.filterButton = filterButton;
        this.questionsCountText = questionsCountText;
    }

}
