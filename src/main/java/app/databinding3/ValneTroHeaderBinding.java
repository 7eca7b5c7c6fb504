/*
 * Binds a ValneTroHeaderItem to two text views. Setting the item marks bit 0 dirty and schedules a
 * rebind, and executeBindings later copies the item's title and subtitle into the views.
 * setVariable routes the BR.headerItem id to setHeaderItem, so generic binding code can set the
 * item. With no id table and no includes, mapBindings finds the root and both texts by binding
 * tags alone.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.valtara.BR;

import com.dornerio.tbapp.models.viewType.ValneTroHeaderItem;

/**
 * Binds the title and subtitle text from a ValneTroHeaderItem.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class ValneTroHeaderBinding extends PassHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, slot 0 is the root and slots 1 and 2 come from tags, which gives the
        // array size of 3.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0: header item changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;

    public ValneTroHeaderBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setHeaderItem(@Nullable ValneTroHeaderItem HeaderItem) {
        // The field is written before the flag is set and before the rebind is requested, so
        // executeBindings reads the new item.
        this.mHeaderItem = HeaderItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding's headerItem property before the rebind is scheduled.
        notifyPropertyChanged(BR.headerItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String headerItemTitle = null;
        String headerItemSubtitle = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setHeaderItem call during binding
            // sets them again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ValneTroHeaderItem headerItem = this.mHeaderItem;
        // Mask 3 covers both bits. For example, after invalidateAll (2) and setHeaderItem (1) the
        // flags are 3; 3 & 3 is nonzero, so both texts are read.
        if ((dirtyFlags & 3L) != 0L && headerItem != null) {
            headerItemTitle = headerItem.getTitle();
            headerItemSubtitle = headerItem.getSubtitle();
        }
        // With a null item the strings stay null and are still written, so the views no longer
        // show the old item's texts.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, headerItemTitle);
            TextViewBindingAdapter.setText(this.subtitleView, headerItemSubtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private ValneTroHeaderBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // The two TextView slots are passed as 2 then 1; swapping them would still compile.
        super(_bindingComponent, _root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.headerItem == variableId) {
            setHeaderItem((ValneTroHeaderItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
