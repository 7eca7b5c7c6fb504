/*
 * Holds typed references to the views of a chapter card for data binding. Each view arrives
 * through the constructor and is kept in a final field, so callers reach views without lookups.
 * ChapterCardBindingImpl decides which laid-out view goes into which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.NetworkCircularImageView;

public abstract class ChapterCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bookmarkIv;
    @NonNull
    public final ImageView logoIv;
    @NonNull
    public final ConstraintLayout progressCl;
    @NonNull
    public final CardView rootLayout;
    @NonNull
    public final ImageView seenIv;
    @NonNull
    public final ImageView shareIv;
    /**
     * The three student picture views are separate fields, filled from slots 7 to 9 of the
     * implementation's bindings array.
     */
    @NonNull
    public final NetworkCircularImageView studentsPicIv1;
    @NonNull
    public final NetworkCircularImageView studentsPicIv2;
    @NonNull
    public final NetworkCircularImageView studentsPicIv3;
    @NonNull
    public final LinearLayout studentsPicRl;
    @NonNull
    public final TextView subTitleTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView totalReadTv;

    /**
     * Parameters are stored by name, so a caller must pass them in this order, which matches the
     * field order; _localFieldCount goes to ViewDataBinding, and ChapterCardBindingImpl passes 0.
     */
    protected ChapterCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bookmarkIv, ImageView logoIv, ConstraintLayout progressCl, CardView rootLayout, ImageView seenIv, ImageView shareIv, NetworkCircularImageView studentsPicIv1, NetworkCircularImageView studentsPicIv2, NetworkCircularImageView studentsPicIv3, LinearLayout studentsPicRl, TextView subTitleTv, TextView titleTv, TextView totalReadTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmarkIv = bookmarkIv;
        this.logoIv = logoIv;
        this.progressCl = progressCl;
        this.rootLayout = rootLayout;
        this.seenIv = seenIv;
        this.shareIv = shareIv;
        this.studentsPicIv1 = studentsPicIv1;
        this.studentsPicIv2 = studentsPicIv2;
        this.studentsPicIv3 = studentsPicIv3;
        this.studentsPicRl = studentsPicRl;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
        this.totalReadTv = totalReadTv;
    }
}
