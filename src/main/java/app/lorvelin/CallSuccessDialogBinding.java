/*
 * Connects layout fragment_request_callback_success to code. The static map places the container,
 * the curriculum download button and the close icon in slots 1 to 3, mapBindings fills a four-slot
 * array, and the private constructor casts those slots into public fields. There are no variables,
 * so the rebind cycle only flips the dirty flag between 1 and 0.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

/**
 * Binds the request-callback success sheet (fragment_request_callback_success): the sheet's
 * container, the curriculum download button and the close icon.
 */
public class CallSuccessDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    public final ConstraintLayout reqCallSuccessDialogCl;
    public final View downloadCurriculumButton;
    public final ImageView iconImage;

    /**
     * -1 (all bits set) means pending; the constructor's invalidateAll then sets it to 1, and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        // Each slot number must match the cast that reads it in the private constructor: container
        // 1, download button 2, icon 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.req_call_success_dialog_cl, 1);
        viewsWithIds.put(R.id.download_curriculum_button, 2);
        viewsWithIds.put(R.id.icon_image, 3);
    }

    public CallSuccessDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    private CallSuccessDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0);
        this.reqCallSuccessDialogCl = (ConstraintLayout) boundViews[1];
        // Cast only to View, so the layout may use any view class for this id.
        this.downloadCurriculumButton = (View) boundViews[2];
        this.iconImage = (ImageView) boundViews[3];
        ((View) boundViews[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
