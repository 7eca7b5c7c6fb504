/*
 * Abstract binding that exposes seven views of a course card as public final fields: two images, a
 * constraint layout, three text views and the MaterialCardView. A subclass fills them from its own
 * view lookup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CourseCardBinding5 extends ViewDataBinding {
    @NonNull
    public final ImageView imageIv;
    /**
     * Although it is named root, this field is not the binding's top view; it receives the
     * rootLayout argument, while the top View goes to the superclass.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView logoIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final TextView valueTv;
    @NonNull
    public final MaterialCardView cardView;

    protected CourseCardBinding5(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView imageIv
        , @NonNull ConstraintLayout rootLayout
        , @NonNull ImageView logoIv
        , @NonNull TextView titleTv
        , @NonNull TextView subtitleTv
        , @NonNull TextView valueTv
        , @NonNull MaterialCardView cardView
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.imageIv = imageIv;
        // Assigned from rootLayout because the parameter name root is already taken by the view
        // handed to super.
        this.root = rootLayout;
        this.logoIv = logoIv;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.valueTv = valueTv;
        this.cardView = cardView;
    }
}
