/*
 * Keeps typed references to the six views of a delete-notes dialog: two Material buttons, a close
 * icon, two text views and the ConstraintLayout root. The concrete binding fills them in, and
 * ViewDataBinding schedules rebinds.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DeleteNotesDialogBaseBinding extends ViewDataBinding {
  public final MaterialButton cancelMb;

  public final ImageView closeIv;

  public final MaterialButton deleteMb;

  public final TextView deleteTv;

  public final TextView detailsTv;

  public final ConstraintLayout rootLayout;

  /**
   * Takes the views in alphabetical parameter order, not in layout order. Subclasses must pass
   * each view in the matching position, or the fields would point at the wrong widgets.
   */
  protected DeleteNotesDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelMb, ImageView closeIv, MaterialButton deleteMb, TextView deleteTv,
      TextView detailsTv, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelMb = cancelMb;
    this.closeIv = closeIv;
    this.deleteMb = deleteMb;
    this.deleteTv = deleteTv;
    this.detailsTv = detailsTv;
    this.rootLayout = rootLayout;
  }
}
