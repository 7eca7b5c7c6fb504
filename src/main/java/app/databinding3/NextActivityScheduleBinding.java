/*
 * Holds the views of a next-activity category layout as public final fields, so callers reach them
 * without lookups. A subclass finds the views and passes them to the protected constructor. That
 * constructor hands bindingComponent, root and localFieldCount to ViewDataBinding and then stores
 * each view, so the fields are set once, in that call.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of NextActivityCategoryBinding: the views its layout holds, by id, and its variables.
 */
public abstract class NextActivityScheduleBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout categoryCl;
    public final androidx.appcompat.widget.AppCompatImageView categoryIconIv;
    public final android.widget.TextView categoryNameTv;
    /**
     * This field is typed as a plain View rather than as a binding, so only View methods apply to
     * it.
     */
    public final android.view.View include16;
    public final androidx.constraintlayout.widget.ConstraintLayout nextActivityNameCl;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView nextEntityIv;
    public final android.widget.TextView nextEntityTv;

    protected NextActivityScheduleBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout categoryCl
            , androidx.appcompat.widget.AppCompatImageView categoryIconIv
            , android.widget.TextView categoryNameTv
            , android.view.View include16
            , androidx.constraintlayout.widget.ConstraintLayout nextActivityNameCl
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView nextEntityIv
            , android.widget.TextView nextEntityTv) {
        // localFieldCount is the number of observable fields the subclass tracks; ViewDataBinding
        // sizes its listener table from it.
        super(bindingComponent, root, localFieldCount);
        this.categoryCl = categoryCl;
        this.categoryIconIv = categoryIconIv;
        this.categoryNameTv = categoryNameTv;
        this.include16 = include16;
        this.nextActivityNameCl = nextActivityNameCl;
        this.rootLayout = rootLayout;
        this.nextEntityIv = nextEntityIv;
        this.nextEntityTv = nextEntityTv;
    }
}
