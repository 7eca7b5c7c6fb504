/*
 * Binds a practice module row to a SelvoLiaModuleBundle and a ModuleClickListener, and turns a tap
 * on rootLayout into onModuleClicked. mapBindings fills an 8-slot array in which slots 0 and 1
 * have no id entry. The private constructor keeps slot 0 as mRoot and hands slot 1 and the mapped
 * views up to PracticeModuleSummaryBinding. Setters raise bit 1 or 2 and request a rebind, but
 * executeBindings attaches the click listener only when the full-invalidate bit 0x4 is set.
 */
package app.databinding5;

import app.listener.IndexedClickListener;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

public class PurchasedModuleItemBinding extends PracticeModuleSummaryBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 2. Slot 0 is read as the root and slot 1 as a ConstraintLayout passed to
        // the superclass; mapBindings fills both without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.practice_module_title_tv, 3);
        sViewsWithIds.put(R.id.practice_module_date_tv, 4);
        sViewsWithIds.put(R.id.type_text, 5);
        sViewsWithIds.put(R.id.bottom_divider, 6);
        sViewsWithIds.put(R.id.overlay_view, 7);
    }

    private final ConstraintLayout mRoot;
    private final android.view.View.OnClickListener mClickListener;

    /**
     * Bit 1 marks a module change, bit 2 a listener change and bit 4 a full invalidate. -1L covers
     * all of them until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public PurchasedModuleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModuleListener(app.course.listener.ModuleClickListener argModuleListener) {
        // The field is written before the bit and the rebind request, so a rebind that follows
        // sees the new listener.
        this.mModuleListener = argModuleListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(app.valtara.BR.moduleListener);
        super.requestRebind();
    }

    @Override
    public void setModule(SelvoLiaModuleBundle argModule) {
        this.mModule = argModule;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(app.valtara.BR.module);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        app.course.listener.ModuleClickListener moduleListener = this.mModuleListener;
        SelvoLiaModuleBundle module = this.mModule;
        boolean moduleListenerJavaLangObjectNull = (moduleListener) != (null);
        if (moduleListenerJavaLangObjectNull) {
            moduleListener.onModuleClicked(module);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Module and listener bits fall through with no view work. Only 0x4 sets the listener, and
        // it goes on rootLayout rather than mRoot.
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(mClickListener); 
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
                // Overwrites any pending bits with 0x4 alone, the one bit executeBindings reads.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private PurchasedModuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: slot 6 (bottom_divider) first, then
        // slot 2 (imageView7).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Both layouts lose their tags here, and setRootTag then marks root with this binding.
        this.rootLayout.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new IndexedClickListener(this, 1);
        // Comes after mClickListener is assigned, so executeBindings has a listener to attach.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller knows the variable is not part of this layout. A
        // value of the wrong type throws ClassCastException.
        if (BR.moduleListener == variableId) {
            setModuleListener((app.course.listener.ModuleClickListener) variable);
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
