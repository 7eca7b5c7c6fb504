/*
 * Holds typed references to a layout's description text, image and title so subclasses such as
 * TitleCardBinding can pass in their mapped views; the constructor passes setup to ViewDataBinding
 * and stores each view as given.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDescriptionBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleTv;

    protected TitleDescriptionBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionTv, ImageView imageView, TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionTv = descriptionTv;
        this.imageView = imageView;
        this.titleTv = titleTv;
    }
}
