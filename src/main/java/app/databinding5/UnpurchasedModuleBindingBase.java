/*
 * Declares the view fields of an unpurchased module row together with the bound bundle; a subclass
 * resolves the views and passes them in through the constructor. The view references are final.
 * The bundle is a protected field that the subclass's setBundle writes and getBundle reads, so the
 * subclass alone decides what setting it does, such as whether a rebind follows.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public abstract class UnpurchasedModuleBindingBase extends ViewDataBinding {

    public final ConstraintLayout itemLayout;
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final View bottomDivider;
    public final TextView demoTag;
    public final LinearLayout downloadStateView;
    public final ImageView icon;
    public final ConstraintLayout moduleTagLayout;
    public final TextView ixbeVexTitle;
    public final TextView ixbeVexDate;
    public final TextView rescheduleDate;
    public final TextView moduleTag;
    public final TextView liveTag;
    public final ImageView reminderIcon;
    /**
     * Null until a subclass stores a bundle.
     */
    protected UnpurchasedCourseModuleListBundle mBundle;
    public UnpurchasedCourseModuleListBundle getBundle() { return mBundle; }

    /**
     * Takes 13 views in a fixed order and stores them unchecked. A subclass that passes them in a
     * different order gets fields pointing at other widgets, with no error raised.
     */
    protected UnpurchasedModuleBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout itemLayout, androidx.constraintlayout.widget.Barrier barrier, View bottomDivider, TextView demoTag, LinearLayout downloadStateView, ImageView icon, ConstraintLayout moduleTagLayout, TextView ixbeVexTitle, TextView ixbeVexDate, TextView rescheduleDate, TextView moduleTag, TextView liveTag, ImageView reminderIcon) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.barrier = barrier;
        this.bottomDivider = bottomDivider;
        this.demoTag = demoTag;
        this.downloadStateView = downloadStateView;
        this.icon = icon;
        this.moduleTagLayout = moduleTagLayout;
        this.ixbeVexTitle = ixbeVexTitle;
        this.ixbeVexDate = ixbeVexDate;
        this.rescheduleDate = rescheduleDate;
        this.moduleTag = moduleTag;
        this.liveTag = liveTag;
        this.reminderIcon = reminderIcon;
    }

    /**
     * Each subclass decides whether setting the bundle raises dirty bits and requests a rebind.
     */
    public abstract void setBundle(UnpurchasedCourseModuleListBundle bundle);
}
