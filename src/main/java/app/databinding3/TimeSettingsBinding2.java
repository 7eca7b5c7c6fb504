/*
 * Binds a MaterialCardView layout holding a button and two texts, which mapBindings finds by id
 * and passes to the ButtonTextBinding base. With no includes, variables or observed fields, its
 * rebind cycle only sets and clears one dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TimeSettingsBinding2 extends ButtonTextBinding {

           @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
  private static final SparseIntArray sViewsWithIds;
    static {
            // With no included layouts, mapBindings uses only the id map, putting the three views
            // in slots 1 to 3 after the root card in slot 0.
            sIncludes = null;
          sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.textView22, 1);
          sViewsWithIds.put(R.id.textView21, 2);
          sViewsWithIds.put(R.id.btnGotoTimeSettings, 3);
        }
      @NonNull
  private final com.google.android.material.card.MaterialCardView cardView;
  // non-zero while a rebind is pending
  private  long mDirtyFlags = -1;
    public TimeSettingsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
                                                      }
    private TimeSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Zero local fields are passed, and the slots are handed over in reverse order: 3,
            // then 2, then 1.
            super(bindingComponent, root, 0
                    , (com.google.android.material.button.MaterialButton) bindings[3]
                    , (android.widget.TextView) bindings[2]
                    , (android.widget.TextView) bindings[1]
                    );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the root card's tag once mapBindings has read it.
        this.cardView.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks the whole binding dirty; there are no finer bits, because
                // nothing is bound.
                mDirtyFlags = 1;
        }
        // Schedules executeBindings, which resets the flag.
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only resets the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
