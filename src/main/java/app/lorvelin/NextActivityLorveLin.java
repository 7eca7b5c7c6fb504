/*
 * Holds the live-class bottom sticky card's six views as final fields supplied by a
 * layout-specific subclass. Being abstract, it leaves invalidateAll, hasPendingBindings and
 * executeBindings to that subclass, while itself declining all variables and field changes.
 */
package app.lorvelin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the live-class bottom sticky card (layout_live_class_bottom_sticky): the join
 * button, the close icon, the live-now tag, the class title and subtitle and the teacher's image.
 */
public abstract class NextActivityLorveLin extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout joinBtn;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView liveNowTag;

    @NonNull
    public final TextView subtitleTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView teacherIv;

    protected NextActivityLorveLin(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout joinBtn, ImageView closeIv, TextView liveNowTag, TextView subtitleTv,
            TextView titleTv, ImageView teacherIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinBtn = joinBtn;
        this.closeIv = closeIv;
        this.liveNowTag = liveNowTag;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
        this.teacherIv = teacherIv;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers the variable was not taken.
        return false;
    }
}
