/*
 * Gives typed access to the views of an announcement card layout that declares no binding
 * variables. The public constructor has ViewDataBinding.mapBindings collect the card root and four
 * TextViews into a five-slot array, and the private constructor passes the text views to
 * FourTextBinding and keeps the root itself. The only state is one dirty-flag word: invalidateAll
 * sets it and asks for a rebind, and executeBindings just clears it because there are no
 * expressions to evaluate.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_tb_super.R;

public class AnnouncementCardBinding extends FourTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.time_tv, 1);
    sViewsWithIds.put(R.id.announcement_tv, 2);
    sViewsWithIds.put(R.id.read_more_tv, 3);
    sViewsWithIds.put(R.id.dismiss_tv, 4);
  }

  // views
  private final MaterialCardView cardRoot;

  public AnnouncementCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AnnouncementCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow FourTextBinding's parameter order, so timeTv gets the announcement_tv view
    // (slot 2), announcementTv gets dismiss_tv (slot 4), readMoreTv gets read_more_tv (slot 3) and
    // dismissTv gets time_tv (slot 1).
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.cardRoot = (MaterialCardView) bindings[0];
    this.cardRoot.setTag(null);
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
