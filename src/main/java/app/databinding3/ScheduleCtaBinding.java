/*
 * Binds a call-to-action layout to TwoTextBinding and turns clicks on the primary text into a call
 * on a ModuleClickListener variable. The listener arrives through setVariable or setActionListener
 * and is read only when a click happens. The click hook itself is installed on the view during a
 * full rebind. dirtyFlags uses two bits: 1 marks a newly set listener and 2 marks a full rebind
 * requested by invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;
import app.course.listener.ModuleClickListener;
import app.valtara.BR;

import com.dornerio.tbapp.R;

public class ScheduleCtaBinding extends TwoTextBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds= new SparseIntArray();
        // Only the second text is found by id. Slot 1, the primary text, is not in this map, and
        // its tag is cleared in the constructor.
        ScheduleCtaBinding.viewsWithIds.put(R.id.title_tv, 2);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor with source id 1. It calls back into onItemClick, which
     * ignores that id.
     */
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public ScheduleCtaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ScheduleCtaBinding.includes, ScheduleCtaBinding.viewsWithIds));
    }

    @Override
    public void setActionListener(ModuleClickListener actionListener) {
        this.mActionListener= actionListener;
        synchronized(this) {
            // Sets only bit 1, and executeBindings tests bit 2, so this alone does not reattach
            // the hook. The next click still reaches the new listener, because onItemClick reads
            // the field at click time.
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.actionListener);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ModuleClickListener actionListener = this.mActionListener;
        // With a null listener, a click does nothing.
        boolean flag = actionListener != null;
        if(flag) {
            actionListener.onScheduleCtaClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // Example: after construction, flags is 2, since invalidateAll overwrote the initial
            // -1, so 2&2 is nonzero and the hook is attached. A later setActionListener leaves
            // flags at 1, so 1&2 is 0 and the view keeps its existing hook.
            flags= this.dirtyFlags;
            this.dirtyFlags= 0;
        }
        // the click listener is attached only on a full rebind
        if((flags&2) != 0) {
            this.primaryText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags= 2;
        }
        this.requestRebind();
    }

    private ScheduleCtaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView)bindings[1]), ((TextView)bindings[2]));
        this.primaryText.setTag(null);
        this.rootLayout= ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Must be assigned before the first bind pass, since a full rebind passes it to
        // setOnClickListener.
        this.clickListener= new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.actionListener == variableId) {
            // The cast throws ClassCastException if the value is not a ModuleClickListener.
            setActionListener((ModuleClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
