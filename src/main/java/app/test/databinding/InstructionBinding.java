/*
 * Binds an instruction layout to its views without any data variables. The public constructor
 * calls mapBindings to gather four views into an array. The private one casts slots 1 to 3 into
 * the InstructionBaseBinding fields and keeps slot 0 as the root ConstraintLayout. After that the
 * binding only tracks a dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class InstructionBinding extends InstructionBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        INCLUDES = null;
        VIEWS_BY_ID = new SparseIntArray();
        // Each entry maps a view id to its array slot: instruction_tv to 1, close_iv to 2,
        // instruction_webview to 3, leaving slot 0 for the root.
        VIEWS_BY_ID.put(R.id.instruction_tv, 1);
        VIEWS_BY_ID.put(R.id.close_iv, 2);
        VIEWS_BY_ID.put(R.id.instruction_webview, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public InstructionBinding(@Nullable DataBindingComponent dataBindingComponent,
                              @NonNull View viewRoot) {
        this(
                dataBindingComponent,
                viewRoot,
                mapBindings(dataBindingComponent, viewRoot, 4, INCLUDES, VIEWS_BY_ID)
        );
    }

    private InstructionBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects) {
        super(
                dataBindingComponent,
                view,
                0,
                (ImageView) objects[2],
                (TextView) objects[1],
                (WebView) objects[3]
        );

        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the root layout's tag, which mapBindings has already read. setRootTag then
        // records this binding on the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);

        this.invalidateAll();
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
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
