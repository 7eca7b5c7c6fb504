/*
 * Binds a quiz row to a SelvoLiaModuleBundle and a ModuleClickListener; a tap on rootLayout calls
 * onModuleClicked with the current bundle. mapBindings fills 8 slots. The private constructor
 * passes slots 1 to 7 to QuizItemBindingBase in its parameter order and keeps slot 0 as mRoot.
 * Setters raise bit 1 or 2 and request a rebind, but executeBindings acts only on the
 * full-invalidate bit 0x4.
 */
package app.databinding5;

import app.listener.IndexedClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

public class QuizItemBinding extends QuizItemBindingBase implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 has no id entry yet still becomes rootLayout. For example, R.id.seen_iv maps to
        // slot 5, which the constructor casts to ImageView for seenIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.quiz_title_tv, 3);
        sViewsWithIds.put(R.id.quiz_date_tv, 4);
        sViewsWithIds.put(R.id.seen_iv, 5);
        sViewsWithIds.put(R.id.type_text, 6);
        sViewsWithIds.put(R.id.bottom_divider, 7);
    }

    private final ConstraintLayout mRoot;
    private final android.view.View.OnClickListener mClickListener;

    /**
     * Bit 1 marks a bundle change, bit 2 a handler change and bit 4 a full invalidate. -1L covers
     * all of them until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public QuizItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickHandler(app.course.listener.ModuleClickListener clickHandler) {
        // The field is stored before the bit is raised and the rebind requested, so the rebind
        // sees the new handler.
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Announced under BR.listener, the id setVariable takes the handler by.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setBundle(com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle bundle) {
        this.mBundle = bundle;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Uses the BR.bundle id, matching the property name.
        notifyPropertyChanged(BR.bundle);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        SelvoLiaModuleBundle bundle = this.mBundle;
        app.course.listener.ModuleClickListener clickHandler = this.mClickHandler;
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onModuleClicked(bundle);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x4 triggers work, and it sets the click listener on rootLayout (slot 1) rather
        // than mRoot (slot 0). Bundle and handler changes only clear their bits.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mClickListener); 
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
        // Replaces pending bits with 0x4, the only bit executeBindings reads.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private QuizItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on both layouts before setRootTag marks root with this binding.
        this.rootLayout.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new IndexedClickListener(this, 1);
        // Runs after mClickListener is created, so the requested rebind has a listener to attach.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Checks BR.bundle first, then BR.listener. Any other id returns false, and a value of the
        // wrong type throws ClassCastException on the cast.
        if (BR.bundle == variableId) {
            setBundle((com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle) variable);
            return true;
        }
        if (BR.listener == variableId) {
            setClickHandler((app.course.listener.ModuleClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
