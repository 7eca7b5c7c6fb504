/*
 * Declares the view references and bindable variables shared by purchased-module row bindings.
 * Thirteen views are passed to the constructor and stored in final fields, while the bundle, data
 * and listener live in protected fields that subclasses assign in their setter implementations and
 * callers read through the getters. Each setter is abstract, so whether setting a value also
 * schedules a rebind depends on the subclass.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.course.listener.ModuleClickListener;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

public abstract class PurchasedModuleBaseBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout downloadStateView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout itemCl;
    @NonNull
    public final TextView ixbeVexDateTv;
    @NonNull
    public final TextView ixbeVexTitleTv;
    @NonNull
    public final TextView liveTag;
    @NonNull
    public final TextView moduleListRescheduleTv;
    @NonNull
    public final TextView moduleTagTv;
    @NonNull
    public final TextView rescheduleTv;
    @NonNull
    public final TextView resumeTv;
    @NonNull
    public final ImageView seenIv;
    /**
     * Null until a subclass setter stores a bundle; the getter returns whatever was last stored,
     * including null.
     */
    protected SelvoLiaModuleBundle mBundle;
    public SelvoLiaModuleBundle getBundle() { return mBundle; }
    protected Object mData;
    public Object getData() { return mData; }
    protected ModuleClickListener mListener;
    public ModuleClickListener getListener() { return mListener; }

    /**
     * The abstract setters accept null, so subclasses and any code reading mListener, mData or
     * mBundle must allow for a missing value.
     */
    public abstract void setListener(@Nullable ModuleClickListener listener);

    public abstract void setData(@Nullable Object data);

    public abstract void setBundle(@Nullable SelvoLiaModuleBundle bundle);

    protected PurchasedModuleBaseBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, View bottomDivider, LinearLayout downloadStateView, ImageView imageView, ConstraintLayout itemCl, TextView ixbeVexDateTv, TextView ixbeVexTitleTv, TextView liveTag, TextView moduleListRescheduleTv, TextView moduleTagTv, TextView rescheduleTv, TextView resumeTv, ImageView seenIv) {
        // The local field count goes straight to ViewDataBinding, which sizes its tracking of
        // observed fields from it.
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.bottomDivider = bottomDivider;
        this.downloadStateView = downloadStateView;
        this.imageView = imageView;
        this.itemCl = itemCl;
        this.ixbeVexDateTv = ixbeVexDateTv;
        this.ixbeVexTitleTv = ixbeVexTitleTv;
        this.liveTag = liveTag;
        this.moduleListRescheduleTv = moduleListRescheduleTv;
        this.moduleTagTv = moduleTagTv;
        this.rescheduleTv = rescheduleTv;
        this.resumeTv = resumeTv;
        this.seenIv = seenIv;
    }
}
