/*
 * Declares the view references and the two bound variables of a quiz row, and leaves a subclass to
 * fill them and implement the setters. Views are handed in already resolved and stay fixed. The
 * bundle and click handler sit in protected fields that the subclass writes and the public getters
 * read back.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class QuizItemBindingBase extends ViewDataBinding {

    public final View bottomDivider;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final TextView dateText;
    public final TextView titleText;
    public final ImageView seenIcon;
    public final TextView typeText;
    /**
     * Null until a subclass sets it.
     */
    protected com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle mBundle;
    public com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle getBundle() { return mBundle; }
    protected app.course.listener.ModuleClickListener mClickHandler;
    public app.course.listener.ModuleClickListener getClickHandler() { return mClickHandler; }

    /**
     * Stores each view argument as given, with no lookup and no null check, so argument order
     * decides which view each field holds.
     */
    protected QuizItemBindingBase(Object bindingComponent, View root, int localFieldCount, View bottomDivider, ImageView icon, ConstraintLayout rootLayout, TextView dateText, TextView titleText, ImageView seenIcon, TextView typeText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.titleText = titleText;
        this.seenIcon = seenIcon;
        this.typeText = typeText;
    }

    public abstract void setBundle(com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle bundle);
    public abstract void setClickHandler(app.course.listener.ModuleClickListener clickHandler);
}
