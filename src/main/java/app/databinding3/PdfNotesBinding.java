/*
 * Binds a notes layout whose LinearLayout embeds a nested schedule binding, beside a WebView, a
 * progress bar, a RecyclerView, a text view and one plain view. The constructor maps eight slots,
 * registers slot 3 as an include inside slot 1 and marks the nested binding as contained. From
 * then on, invalidateAll, hasPendingBindings and executeBindings each pass through to that nested
 * binding as well as acting on this binding's own flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class PdfNotesBinding extends StudyModuleNotesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the LinearLayout, includes the named layout, and its binding lands in slot 3.
        // The IncludedLayouts size of 8 matches the slot count given to mapBindings.
        sIncludes.setIncludes(1, 
            new String[] {"include_next_activity_schedule"},
            new int[] {3},
            new int[] {com.dornerio.tbapp.R.layout.include_next_activity_schedule});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include8, 2);
        sViewsWithIds.put(R.id.textView21, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.notes_webview, 6);
        sViewsWithIds.put(R.id.rvPdfsList, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public PdfNotesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PdfNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (NextActivityScheduleBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The private field root shadows the constructor parameter: this.root is the
        // ConstraintLayout from slot 0, while setRootTag below receives the parameter.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Registers the nested binding as contained by this one, so this binding drives it.
        setContainedBinding(this.includeLayout);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work at once, so this binding and its include settle
        // in the same pass.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
