/*
 * Abstract binding base for a module row. It holds a nested SingleViewBinding header, a container
 * and five text and image views, plus two protected fields for a click listener and a module
 * bundle that this class declares but never assigns.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;
import app.course.listener.ModuleClickListener;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

public abstract class CourseModuleBinding extends ViewDataBinding {

    public final SingleViewBinding header;

    public final ConstraintLayout container;

    public final TextView titleText;

    public final ImageView icon;

    public final TextView subtitleText;

    public final ImageView arrow;

    public final TextView actionText;

    /**
     * Not set by the constructor; stays null until a subclass assigns it.
     */
    protected ModuleClickListener course;

    protected SelvoLiaModuleBundle moduleBundle;

    /**
     * Views arrive by position; the three TextViews map to title, subtitle and action text in that
     * order, and the two ImageViews map to icon and then arrow.
     */
    protected CourseModuleBinding(Object bindingComponent, View view, int localFieldCount, SingleViewBinding singleViewBinding,
                                  ConstraintLayout constraintLayout,
                                  TextView textView, ImageView imageView, TextView textView2,
                                  ImageView imageView2, TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.header = singleViewBinding;
        this.container = constraintLayout;
        this.titleText = textView;
        this.icon = imageView;
        this.subtitleText = textView2;
        this.arrow = imageView2;
        this.actionText = textView3;
    }
}
