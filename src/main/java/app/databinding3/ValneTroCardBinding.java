/*
 * Binds a card whose ConstraintLayout root contains an included course-pass layout. It forwards
 * its two variables, a ValneTro and a ValneTroClickListener, to that nested header binding. The
 * setters store a value, set its dirty bit and request a rebind. executeBindings then passes only
 * the changed values to the header and runs the header's bindings in the same pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.course.ValneTro;

import app.course.pass2.ValneTroClickListener;

/**
 * Dirty bits: 0x2 means valneTro changed, 0x4 means section changed, 0x8 means everything is
 * invalid. The bits are pushed down to the included header binding.
 */
public class ValneTroCardBinding extends ValneTroBinding  {
  /**
   * The include sits in the root, slot 0, and its binding fills slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x8.
   */
  private long dirtyFlags = -1L;

  static {
    includes = new ViewDataBinding.IncludedLayouts(2);
    includes.setIncludes(0, new String[] {"include_course_pass_card"}, new int[] {1}, new int[] {R.layout.include_course_pass_card});
    // No plain views need ids, since only the root and the include are mapped.
    viewIdMap = null;
  }

  public ValneTroCardBinding(@NonNull DataBindingComponent _bindingComponent,
      @NonNull View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 2, includes, viewIdMap));
  }

  @Override
  public void setSection(@Nullable ValneTroClickListener section) {
    this.mSection = section;
    synchronized(this) {
      // The OR keeps a pending valneTro bit, so both changes go out in one pass.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.section);
    super.requestRebind();
  }

  @Override
  public void setValneTro(@Nullable ValneTro valneTro) {
    this.mValneTro = valneTro;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.valneTro);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the flags under the lock means a setter called during the pass
      // schedules another pass instead of being lost.
      this.dirtyFlags = 0;
    }
    ValneTro valneTro = this.mValneTro;
    ValneTroClickListener section = this.mSection;
    // 0xc is 0x4 | 0x8. After only setSection the flags are 0x4: 0x4 & 0xc is 4, so the listener
    // is pushed, while 0x4 & 0xa is 0, so the header's ValneTro is left alone.
    long dirtyFlagsOrSection = dirtyFlags & 0xcL;
    // 0xa is 0x2 | 0x8; it covers valneTro changes and full invalidation.
    long dirtyFlagsOrSectionAndValneTro = dirtyFlags & 0xaL;
    if (dirtyFlagsOrSection != 0) {
      this.header.setListener(section);
    }
    if (dirtyFlagsOrSectionAndValneTro != 0) {
      this.header.setValneTro(valneTro);
    }
    // Runs the header's pending bindings now, so its views reflect the values just pushed.
    ViewDataBinding.executeBindingsOn(this.header);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending work here.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x8 replaces any variable bits, but 0x8 alone makes the next pass push both
        // values.
        dirtyFlags = 0x8L;
    }
    // The header is invalidated too, so its own views are rebound as well.
    header.invalidateAll();
    requestRebind();
  }

  private ValneTroCardBinding(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 1
        , (ValneTroBinding2) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Registers the header as contained, so its rebind requests go through this binding.
    setContainedBinding(this.header);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type throws ClassCastException on the
        // cast.
        if (BR.section == variableId) {
            setSection((ValneTroClickListener) variable);
            return true;
        }
        if (BR.valneTro == variableId) {
            setValneTro((ValneTro) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
