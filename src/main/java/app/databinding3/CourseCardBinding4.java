/*
 * Abstract binding base that exposes six views of a course card as final fields: a container, a
 * MaterialCardView, two TextViews and two image views, all set in one constructor call.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CourseCardBinding4 extends ViewDataBinding {

    public final ConstraintLayout container;

    public final MaterialCardView cardView;

    public final TextView titleText;

    public final ImageView thumbnail;

    public final AppCompatImageView badgeIcon;

    public final TextView subtitleText;

    /**
     * Subclasses pass the views by position, so each argument must land on the parameter of the
     * matching type; the first TextView becomes titleText and the last one becomes subtitleText.
     */
    protected CourseCardBinding4(
            Object bindingComponent, View view, int localFieldCount,
            ConstraintLayout constraintLayout,
            MaterialCardView materialCardView, TextView textView,
            ImageView imageView, AppCompatImageView appCompatImageView,
            TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.container = constraintLayout;
        this.cardView = materialCardView;
        this.titleText = textView;
        this.thumbnail = imageView;
        this.badgeIcon = appCompatImageView;
        this.subtitleText = textView2;
    }
}
