/*
 * Declares the views of a purchased module row, plus two bound variables: a SelvoLiaModuleBundle
 * and a ModuleClickListener. The concrete subclass implements the abstract setters, which store
 * into the protected fields that the getters return. In the subclass, a click on moduleContainer
 * reads both fields and passes the bundle to the listener.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

public abstract class PurchasedModuleBinding2 extends ViewDataBinding {

    public final View bottomDivider;

    public final LinearLayout downloadStateView;

    public final ImageView imageView7;

    public final ConstraintLayout moduleContainer;

    public final TextView moduleListRescheduleTv;

    public final TextView moduleTag;

    public final TextView ixbeVexDateTv;

    public final TextView ixbeVexRescheduleDateTv;

    public final TextView ixbeVexTitleTv;

    /**
     * Written by setBundle and read by the subclass at click time. It can be null until a bundle
     * is set.
     */
    protected SelvoLiaModuleBundle mBundle;
    public SelvoLiaModuleBundle getBundle() { return mBundle; }

    /**
     * Written by setListener; while it is null, the subclass ignores clicks.
     */
    protected ModuleClickListener mListener;
    public ModuleClickListener getListener() { return mListener; }

    /**
     * The constructor order differs from the field order. moduleContainer comes fourth, the three
     * ixbeVex TextViews follow it, and moduleListRescheduleTv and moduleTag come last. Subclasses
     * must match this order.
     */
    protected PurchasedModuleBinding2(Object com2, View root2, int fieldCount, View bottomDivider2, LinearLayout downloadStateView2, ImageView imageView72, ConstraintLayout moduleContainer2, TextView ixbeVexDateTv2, TextView ixbeVexRescheduleDateTv2, TextView ixbeVexTitleTv2, TextView moduleListRescheduleTv2, TextView moduleTag2) {
        super(com2, root2, fieldCount);
        this.bottomDivider = bottomDivider2;
        this.downloadStateView = downloadStateView2;
        this.imageView7 = imageView72;
        this.moduleContainer = moduleContainer2;
        this.moduleListRescheduleTv = moduleListRescheduleTv2;
        this.moduleTag = moduleTag2;
        this.ixbeVexDateTv = ixbeVexDateTv2;
        this.ixbeVexRescheduleDateTv = ixbeVexRescheduleDateTv2;
        this.ixbeVexTitleTv = ixbeVexTitleTv2;
    }

    public abstract void setBundle(SelvoLiaModuleBundle selvoLiaModuleBundle);

    public abstract void setListener(ModuleClickListener moduleClickListener);
}
