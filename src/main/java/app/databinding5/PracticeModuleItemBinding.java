/*
 * Exposes the views of a practice module row (title, date, type, a seen icon, an image, a divider
 * and an overlay) with two bound variables: the module bundle shown and a click listener. The
 * setters are abstract. The getters return the protected fields the setters fill, so both return
 * null until a setter runs.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

import app.course.listener.ModuleClickListener;

public abstract class PracticeModuleItemBinding extends ViewDataBinding {

    public final View bottomDivider;
    public final ImageView imageView7;
    public final ConstraintLayout rootLayout;
    public final TextView dateTv;
    public final TextView titleTv;
    public final ImageView seenIv;
    public final TextView typeTv;
    public final View overlayView;
    protected SelvoLiaModuleBundle mModule;
    public SelvoLiaModuleBundle getModule() { return mModule; }
    protected ModuleClickListener mModuleListener;
    public ModuleClickListener getModuleListener() { return mModuleListener; }

    /**
     * Three of the eight views are text views. If a subclass swapped two of them, the code would
     * still compile but text would land in the wrong view.
     */
    protected PracticeModuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, ImageView imageView7, ConstraintLayout rootLayout, TextView dateTv, TextView titleTv, ImageView seenIv, TextView typeTv, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.imageView7 = imageView7;
        this.rootLayout = rootLayout;
        this.dateTv = dateTv;
        this.titleTv = titleTv;
        this.seenIv = seenIv;
        this.typeTv = typeTv;
        this.overlayView = overlayView;
    }

    /**
     * Both setters are declared nullable, so implementations must accept a row with no listener or
     * no module.
     */
    public abstract void setModuleListener(@Nullable ModuleClickListener moduleListener);

    public abstract void setModule(@Nullable SelvoLiaModuleBundle module);
}
