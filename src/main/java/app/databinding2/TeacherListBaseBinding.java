/*
 * Holds the eight views of a bottom sheet layout as public final fields, set once by a subclass
 * constructor. They include a list, a close icon and a continue area.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of EmiDetailsSheetBinding: the views its layout holds, by id, and its variables.
 */
public abstract class TeacherListBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetCl;
    public final android.widget.ImageView closeIv;
    public final androidx.constraintlayout.widget.ConstraintLayout continueCl;
    public final android.widget.TextView ctaTv;
    public final androidx.recyclerview.widget.RecyclerView emiDetailsRv;
    public final android.view.View line;
    public final android.widget.TextView subtitleTv;
    public final android.widget.TextView titleTv;

    /**
     * Views are read by position. subtitleTv, ctaTv and titleTv are all TextViews, and the two
     * ConstraintLayouts share a type, so a call from the subclass in the wrong order compiles but
     * silently swaps fields.
     */
    protected TeacherListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout bottomSheetCl
            , android.widget.ImageView closeIv
            , androidx.constraintlayout.widget.ConstraintLayout continueCl
            , android.widget.TextView ctaTv
            , androidx.recyclerview.widget.RecyclerView emiDetailsRv
            , android.view.View line
            , android.widget.TextView subtitleTv
            , android.widget.TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetCl = bottomSheetCl;
        this.closeIv = closeIv;
        this.continueCl = continueCl;
        this.ctaTv = ctaTv;
        this.emiDetailsRv = emiDetailsRv;
        this.line = line;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    }
}
