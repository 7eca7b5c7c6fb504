/*
 * Binds a download status screen made of three included state layouts (progress, error, no
 * network) and five views found by ID. The root goes to LottieEmptyStateBinding as contentLayout.
 * This class holds the three child bindings itself and registers each with setContainedBinding. As
 * a result, invalidateAll, hasPendingBindings and executeBindings each forward to all three in the
 * same order. There are no variables or observed fields of its own, so a rebind clears mDirtyFlags
 * and runs the children.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.ui.R;

public class DownloadStatusBinding extends LottieEmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are nine slots: the root at 0, the included bindings at 1 to 3, and the views
        // found by ID at 4 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // All three layouts are included directly inside the root at slot 0. The names, slots and
        // layout resources pair up by position; for example, empty_state_error goes with slot 2
        // and its layout resource.
        sIncludes.setIncludes(0
                , new String[]{"progress_bar", "empty_state_error", "empty_state_no_network"}
                , new int[]{1, 2, 3}
                , new int[]{R.layout.progress_bar, R.layout.empty_state_error, R.layout.empty_state_no_network}
        );
        sViewsWithIds = new SparseIntArray();
        // View IDs come from the fully qualified R class, while the layout IDs above use the
        // imported R of the ui package.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.container, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.pdf_ready, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.download_status, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.logo, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.animationView, 8);
    }

    /**
     * Each field's type must match the binding that mapBindings creates for its layout, or the
     * cast in the constructor fails.
     */
    @NonNull
    private final ProgressBinding progressBarBinding;
    @NonNull
    private final EmptyStateBinding emptyStateErrorBinding;
    @NonNull
    private final RetryLayoutBinding emptyStateNoNetworkBinding;

    private long mDirtyFlags = -1L;

    public DownloadStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DownloadStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed to the parent as a ConstraintLayout, so contentLayout here is
        // the parent's field rather than a local one.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[8]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
        );
        this.contentLayout.setTag(null);
        this.progressBarBinding = (ProgressBinding) bindings[1];
        // setContainedBinding routes this child's rebind requests through this binding; without
        // it, the child would schedule its own frames separately.
        setContainedBinding(this.progressBarBinding);

        this.emptyStateErrorBinding = (EmptyStateBinding) bindings[2];
        setContainedBinding(this.emptyStateErrorBinding);

        this.emptyStateNoNetworkBinding = (RetryLayoutBinding) bindings[3];
        setContainedBinding(this.emptyStateNoNetworkBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // All three children are invalidated, so a full refresh redraws every state layout, not
        // just this one's views.
        progressBarBinding.invalidateAll();
        emptyStateErrorBinding.invalidateAll();
        emptyStateNoNetworkBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child makes this binding report pending. The children are checked in
        // field order, and the first hit returns.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateNoNetworkBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // executeBindingsOn runs a child's pending bindings now, instead of leaving them to the
        // child's own frame callback.
        ViewDataBinding.executeBindingsOn(progressBarBinding);
        ViewDataBinding.executeBindingsOn(emptyStateErrorBinding);
        ViewDataBinding.executeBindingsOn(emptyStateNoNetworkBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
