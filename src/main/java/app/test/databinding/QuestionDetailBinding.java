/*
 * Binds a layout with no variables to a web view that raises observable events and a hint text
 * under a constraint-layout root. The public constructor has mapBindings fill a three-slot array
 * from VIEW_IDS. The private constructor passes the two children to the superclass and keeps the
 * root itself. A single dirty flag guarded by this object's lock tells whether a rebind is
 * pending.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_question.ObservableWebView;

public class QuestionDetailBinding extends WebOptionBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The web view takes slot 1 and the hint slot 2; slot 0 holds the root, giving size 3.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.question_detail_tv, 1);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.mamcq_hint_tv, 2);
    }

    /**
     * Slot 0, kept here because the superclass receives only the two children.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public QuestionDetailBinding(DataBindingComponent bindingComponent, View componentRoot) {
        this(bindingComponent, componentRoot, mapBindings(bindingComponent, componentRoot, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no variables exist.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Schedules executeBindings; the flag stays 1 until it runs.
        requestRebind();
    }

    private QuestionDetailBinding(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        // The hint at slot 2 comes before the web view at slot 1, matching the superclass
        // parameter order. A wrong view type throws ClassCastException.
        super(bindingComponent, componentRoot, 0, (TextView)bindings[2], (ObservableWebView)bindings[1]);
        // Overwritten to 1 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(componentRoot);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }
}
