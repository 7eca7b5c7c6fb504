/*
 * Binds a score-graph layout with no variables to GraphBinding's sixteen view fields. mapBindings
 * fills a sixteen-slot array with the ConstraintLayout root at slot 0 and fifteen id-mapped views
 * at slots 1 to 15. The private constructor casts each slot and passes it in GraphBinding's
 * parameter order; afterwards the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_tb_super.R;

public class GraphScoreBinding extends GraphBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 7 hold the divider and the views zero to five, slots 8 to 14 the label and the six
   * matching text views, and slot 15 the RecyclerView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vertical_divider, 1);
    sViewsWithIds.put(R.id.zero, 2);
    sViewsWithIds.put(R.id.one, 3);
    sViewsWithIds.put(R.id.two, 4);
    sViewsWithIds.put(R.id.three, 5);
    sViewsWithIds.put(R.id.four, 6);
    sViewsWithIds.put(R.id.five, 7);
    sViewsWithIds.put(R.id.label_tv, 8);
    sViewsWithIds.put(R.id.zero_tv, 9);
    sViewsWithIds.put(R.id.one_tv, 10);
    sViewsWithIds.put(R.id.two_tv, 11);
    sViewsWithIds.put(R.id.three_tv, 12);
    sViewsWithIds.put(R.id.four_tv, 13);
    sViewsWithIds.put(R.id.five_tv, 14);
    sViewsWithIds.put(R.id.graph_view_rv, 15);
  }

  public GraphScoreBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private GraphScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot reaches its like-named field: for example, zero (slot 2) goes to zeroView and
    // zero_tv (slot 9) to zeroTv, while the root (slot 0) becomes graphLayout and graph_view_rv
    // (slot 15) becomes graphRecycler.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextView) bindings[8]
        , (View) bindings[2]
        , (TextView) bindings[9]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[15]
        , (TextView) bindings[10]
        , (View) bindings[3]
        , (TextView) bindings[11]
        , (View) bindings[4]
        , (TextView) bindings[12]
        , (View) bindings[5]
        , (TextView) bindings[13]
        , (View) bindings[6]
        , (View) bindings[7]
        , (TextView) bindings[14]
        );
    // graphLayout is the root view, so this clears the root's layout tag.
    this.graphLayout.setTag(null);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
