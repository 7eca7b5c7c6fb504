/*
 * Concrete binding for the about-test-series layout. The public constructor has mapBindings walk
 * the root view into a five-slot array, and the private constructor casts each slot into the
 * base-class fields. A single dirty flag drives the rebind cycle. No variable is accepted, so
 * invalidateAll schedules a rebind whose executeBindings only clears that flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class AboutTestSeriesBinding extends AboutTestSeriesBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Each id is paired with its slot in the bindings array. Slots 0 and 1 have no entry here;
    // they are the two views whose tags the constructor clears.
    viewIds.put(R.id.about_ts_test_series_test_count, 2);
    viewIds.put(R.id.about_ts_cardView3, 3);
    viewIds.put(R.id.about_ts_test_series_free_test_count, 4);
  }

  public AboutTestSeriesBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }
  private AboutTestSeriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is tracked. The casts take slot 3 for
    // the card, 4 for the free-test count and 2 for the test count, matching the ids above; a view
    // of another type in a slot throws ClassCastException.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (CardView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.countLayout.setTag(null);
    // Stores this binding on the root view, after which invalidateAll marks the binding dirty and
    // requests the first bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Field initialisers run after the super call, so this value replaces the all-ones start
        // value of mDirtyFlags and a new binding holds exactly 0x1 once the constructor ends.
        mDirtyFlags = 0x1L;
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
  protected void executeBindings() {
    // Clears every flag under the same lock as invalidateAll. With no variables there is nothing
    // to write into the views, so a rebind only makes hasPendingBindings return false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable id, whatever its value, belongs to
        // this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
