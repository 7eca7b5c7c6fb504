/*
 * Binds a purchased-module card that also has a seen_iv image, and forwards clicks to a
 * ModuleClickListener with the current module. The setters store mModule and mListener, set dirty
 * bits 0x1 and 0x2, and request a rebind. invalidateAll sets 0x4, and only that bit makes
 * executeBindings attach the click callback to the inherited rootLayout. Because the callback
 * reads both fields when clicked, it uses the latest values without being reattached.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

public class PurchasedModuleCardBinding extends QuizModuleVariantBaseBinding implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 2 to 7. Slot 0 is the root and slot 1 is found by tag, so eight
        // slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.test_title_tv, 3);
        sViewsWithIds.put(R.id.test_date_tv, 4);
        sViewsWithIds.put(R.id.seen_iv, 5);
        sViewsWithIds.put(R.id.type_text, 6);
        sViewsWithIds.put(R.id.bottom_divider, 7);
    }

    /**
     * Holds bindings[0]. It is a different field from the inherited rootLayout that receives the
     * click listener.
     */
    @NonNull
    private final ConstraintLayout rootLayout29;
    /**
     * Built with source id 1, which is handed back to onItemClick and not used there;
     * executeBindings sets it on rootLayout.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    // value type used as dirty flags in bind for this binding
    private long mDirtyFlags = -1L;

    public PurchasedModuleCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setListener(@Nullable ModuleClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setModule(@Nullable SelvoLiaModuleBundle module) {
        this.mModule = module;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, View callbackArg_0) {
        SelvoLiaModuleBundle module = this.mModule;
        ModuleClickListener listener = this.mListener;
        // Nothing happens when no listener is set; the module is passed as it is, including null.
        final boolean moduleNotNull = listener != null;
        if (moduleNotNull) {
            listener.onModuleClicked(module);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass after invalidateAll. Passes triggered only by setters have bit
        // 0x4 clear and leave the listener untouched; for example, the flags are 0x1 after
        // setModule.
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private PurchasedModuleCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slot 5 (seen_iv) is an ImageView passed fourth, between the tag-found container from
        // slot 1 and the date text from slot 4.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tag on the parent's rootLayout, then takes the root view from slot 0 and
        // clears its tag too.
        this.rootLayout.setTag(null);
        this.rootLayout29 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout29.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.listener == variableId) {
            setListener((ModuleClickListener) variable);
            return true;
        }
        if (BR.module == variableId) {
            setModule((SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
