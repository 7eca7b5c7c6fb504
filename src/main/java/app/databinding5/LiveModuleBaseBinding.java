/*
 * Abstract holder for the fourteen views of a live-module row and its two variables, a click
 * listener and a module bundle. A subclass locates the views and passes them to the constructor,
 * which stores each as a final field. The listener and bundle live in protected fields read by the
 * getters, and the subclass decides in setListener and setBundle what setting them does.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import app.course.listener.ModuleClickListener;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

/**
 * Base class of PurchasedLiveModuleBinding: the views its layout holds, by id, and its variables.
 */
public abstract class LiveModuleBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A constraint-layout Barrier positions other views but draws nothing itself, so it is held
     * here only as a reference.
     */
    public final Barrier barrier1;
    public final View bottomDivider;
    public final ImageView imageView7;
    public final androidx.constraintlayout.widget.ConstraintLayout itemCl;
    public final TextView lessonNameTv;
    public final LinearLayout lessonsRoot;
    public final TextView liveTag;
    public final TextView moduleContTimeTv;
    public final TextView moduleListRescheduleTv;
    public final TextView moduleTagLiveGreyBorder;
    public final TextView moduleTagLiveRedBorder;
    public final TextView rescheduleTv;
    public final ImageView seenIv;
    /**
     * Null until setListener stores one; getListener hands back that same reference.
     */
    protected ModuleClickListener mListener;
    public ModuleClickListener getListener() { return mListener; }
    /**
     * Like mListener, null until the subclass's setBundle stores a value.
     */
    protected SelvoLiaModuleBundle mBundle;
    public SelvoLiaModuleBundle getBundle() { return mBundle; }

    protected LiveModuleBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , Barrier barrier1
            , View bottomDivider
            , ImageView imageView7
            , androidx.constraintlayout.widget.ConstraintLayout itemCl
            , TextView lessonNameTv
            , LinearLayout lessonsRoot
            , TextView liveTag
            , TextView moduleContTimeTv
            , TextView moduleListRescheduleTv
            , TextView moduleTagLiveGreyBorder
            , TextView moduleTagLiveRedBorder
            , TextView rescheduleTv
            , ImageView seenIv) {
        // localFieldCount goes to the base class, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.barrier1 = barrier1;
        this.bottomDivider = bottomDivider;
        this.imageView7 = imageView7;
        this.itemCl = itemCl;
        this.lessonNameTv = lessonNameTv;
        this.lessonsRoot = lessonsRoot;
        this.liveTag = liveTag;
        this.moduleContTimeTv = moduleContTimeTv;
        this.moduleListRescheduleTv = moduleListRescheduleTv;
        this.moduleTagLiveGreyBorder = moduleTagLiveGreyBorder;
        this.moduleTagLiveRedBorder = moduleTagLiveRedBorder;
        this.rescheduleTv = rescheduleTv;
        this.seenIv = seenIv;
    }

    public abstract void setListener(ModuleClickListener ModuleClickListener);

    public abstract void setBundle(SelvoLiaModuleBundle SelvoLiaModuleBundle);
}
