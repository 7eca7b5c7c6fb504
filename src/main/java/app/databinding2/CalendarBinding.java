/*
 * Binds a layout that has no binding variables. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated view tree into an 11-slot array, and the private
 * constructor casts those slots into the views the superclass takes. Slot 0 is the root
 * ConstraintLayout, and slots 1 to 10 follow the id table. The only binding state is one
 * dirty-flag word: invalidateAll sets it and executeBindings clears it, so a rebind sets no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.select.R;

public class CalendarBinding extends ProgressBinding {


  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Gives each view id the array slot mapBindings stores it in; every index must stay below the
   * array size of 11.
   */
  private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
  static {
    SPARSE_VIEW_IDS.put(R.id.header_tv, 1);
    SPARSE_VIEW_IDS.put(R.id.month_tv, 2);
    SPARSE_VIEW_IDS.put(R.id.goto_today_tv, 3);
    SPARSE_VIEW_IDS.put(R.id.week_tv, 4);
    SPARSE_VIEW_IDS.put(R.id.date_tv, 5);
    SPARSE_VIEW_IDS.put(R.id.cardview, 6);
    SPARSE_VIEW_IDS.put(R.id.daily_schedule_date_rv, 7);
    SPARSE_VIEW_IDS.put(R.id.selected_date_tv, 8);
    SPARSE_VIEW_IDS.put(R.id.footer_view, 9);
    SPARSE_VIEW_IDS.put(R.id.progressbar, 10);
  }
  private final ConstraintLayout rootLayout;
  /**
   * Starts at -1, which is already nonzero, so hasPendingBindings reports true even before the
   * first invalidateAll.
   */
  private long dirtyFlags = -1;
  public CalendarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, SPARSE_VIEW_IDS));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No variables are bound, so a rebind only clears the flag that hasPendingBindings reads.
        dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; for example, slot 6 goes
    // first as the CardView and slot 10 is the ProgressBar.
    super(bindingComponent, root, 0
        , (CardView) bindings[6]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[5]
        , (View) bindings[9]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ProgressBar) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared and then setRootTag marks it with this binding; invalidateAll runs
    // last so a rebind is requested once the views are in place.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
