/*
 * Concrete binding for a leaderboard row. mapBindings fills a nine-slot array, the private
 * constructor casts each slot into the base-class fields, and a single dirty flag drives the
 * rebind cycle. No variables are accepted and no fields are observed, so executeBindings writes
 * nothing into the views.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;
import com.dornerio.tbapp.ui.NetworkCircularImageView;

public class LeaderboardItemBinding extends LeaderboardItemBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    // The ids fill slots 1 to 8. Slot 0 is the root ConstraintLayout, which has no entry and is
    // the only view whose tag is cleared.
    viewIds.put(R.id.leader_index, 1);
    viewIds.put(R.id.leader_board_image, 2);
    viewIds.put(R.id.leader_ll, 3);
    viewIds.put(R.id.leader_board_name, 4);
    viewIds.put(R.id.scholarship_won_title_tv, 5);
    viewIds.put(R.id.schol_value_tv, 6);
    viewIds.put(R.id.marks_scored_tv, 7);
    viewIds.put(R.id.divider_include, 8);
  }

  public LeaderboardItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
  }
  private LeaderboardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base parameter order. For example, slot 4 (leader_board_name) goes to
    // leaderName ahead of slot 1 (leader_index) for leaderIndex, and slot 6 (schol_value_tv) goes
    // to scholarshipValue ahead of slot 5 for scholarshipTitle. The divider_include slot is taken
    // as a plain View.
    super(bindingComponent, root, 0
        , (View) bindings[8]
        , (NetworkCircularImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.rootLayout.setTag(null);
    // setRootTag stores this binding on the root view. invalidateAll then replaces the all-ones
    // start flags with 0x1 and requests the first bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Clearing the flag under the lock is the whole bind step, since no variable or observable
    // value feeds these views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With a local field count of 0 there is no field whose change could require a rebind, so this
     * returns false for every input.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
