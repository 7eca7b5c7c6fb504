/*
 * Binds a quiz module row whose only expression is a click handler. mapBindings fills a 7-slot
 * array: slot 0 becomes rootLayout28, and slot 1 is the base class's rootLayout, which receives
 * the click listener. setModule and setListener store values and set dirty bits, but
 * executeBindings attaches the listener only after invalidateAll. The values are read at click
 * time in onItemClick, which passes the current module to the current listener.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;

import com.dornerio.tbapp.base_course.R;

import app.listener.IndexedClickListener;
/**
 * Binds the quiz row; a click on the inner rootLayout is routed through IndexedClickListener to the
 * listener.
 */
public class QuizModuleBindingImpl extends QuizModuleBaseBinding implements IndexedClickListener.ItemClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no id entry here. mapBindings finds that view through its binding tag, which
        // the constructor clears after mapping. The root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.quiz_title_tv, 3);
        sViewsWithIds.put(R.id.quiz_date_tv, 4);
        sViewsWithIds.put(R.id.type_text, 5);
        sViewsWithIds.put(R.id.bottom_divider, 6);
    }
    // views
    private final ConstraintLayout rootLayout28;
    // bit set of bindings waiting to be executed: 0x1 module, 0x2 listener, 0x4 all
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public QuizModuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 slots are the root at 0, the tagged row layout at 1, and the table ids at 2 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuizModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.rootLayout28 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout28.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings acts on, so the first pass after
                // construction attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(app.course.listener.ModuleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Sets the listener bit, notifies BR.listener observers, and then schedules a rebind.
            // The rebind does not rewire the click, because onItemClick reads mListener when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setModule(com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle Module) {
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setModule followed by setListener leaves 0x1 | 0x2 = 0x3. Since 0x3 & 0x4 is 0,
        // the listener is not reattached; after invalidateAll, the value 0x4 passes this test.
        if ((dirtyFlags & 0x4L) != 0) {
                this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    // callback impl
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean listener_moduleJavaLangObjectNull = false;
        // module
        com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle module = mModule;
        // listener
        app.course.listener.ModuleClickListener listener = mListener;



        listener_moduleJavaLangObjectNull = (listener) != (null);
        // With no listener the click is dropped; the module is passed along even when it is null.
        if (listener_moduleJavaLangObjectNull) {




            listener.onModuleClicked(module);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the listener and module ids. A value of the wrong type throws
        // ClassCastException on the cast.
        if (BR.listener == variableId) {
            setListener((app.course.listener.ModuleClickListener) variable);
            return true;
        }
        if (BR.module == variableId) {
            setModule((com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
