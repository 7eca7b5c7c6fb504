/*
 * Declares the views and bindable variables shared by unpurchased-module row bindings. Twelve
 * views arrive through the constructor and are stored in final fields. The bundle and click
 * listener sit in protected fields that subclasses assign in their setBundle2 and setListener
 * implementations and callers read through the getters.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.unpurchased.viewholder.UnpurchasedItemClickListener;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public abstract class UnpurchasedModuleBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ImageView moduleIv;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView testDateTv;
    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final TextView typeTv;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final TextView statusTv;

    /** The download state control (download, pause, delete) of a downloadable lesson. */
    public final LinearLayout downloadStateView;
    /**
     * Null until a subclass's setBundle2 stores a value; the getter returns the last value stored,
     * including null.
     */
    protected UnpurchasedCourseModuleListBundle mBundle2;
    public UnpurchasedCourseModuleListBundle getBundle2() { return mBundle2; }
    protected UnpurchasedItemClickListener mListener;
    public UnpurchasedItemClickListener getListener() { return mListener; }

    /**
     * Both setters accept null, so code reading mListener or mBundle2 must handle a missing value.
     */
    public abstract void setListener(@Nullable UnpurchasedItemClickListener listener);

    public abstract void setBundle2(@Nullable UnpurchasedCourseModuleListBundle bundle);

    protected UnpurchasedModuleBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View bottomDivider, TextView titleTv, LinearLayout detailsLayout, ImageView moduleIv, ConstraintLayout itemLayout, TextView testDateTv, ImageView arrowIv, TextView typeTv, TextView countTv, TextView statusTv, LinearLayout downloadStateView) {
        // Each view is stored exactly as passed, so a subclass must keep this parameter order;
        // swapping two views of the same type, such as titleTv and testDateTv, still compiles but
        // points the fields at the wrong views.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomDivider = bottomDivider;
        this.titleTv = titleTv;
        this.detailsLayout = detailsLayout;
        this.moduleIv = moduleIv;
        this.itemLayout = itemLayout;
        this.testDateTv = testDateTv;
        this.arrowIv = arrowIv;
        this.typeTv = typeTv;
        this.countTv = countTv;
        this.statusTv = statusTv;
        this.downloadStateView = downloadStateView;
    }
}
