/*
 * Exposes eight views of a notes row as public final fields: a divider, the item layout, date,
 * icon, title, seen icon, type text and an overlay view. It also holds a SelvoLiaModuleBundle and
 * a ModuleClickListener. A subclass finds the views and passes them in. Its setters are the only
 * writers of the two variables the getters return.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

public abstract class NotesItemBinding extends ViewDataBinding {
  public final View bottomDivider;

  public final ConstraintLayout itemLayout;

  public final TextView notesDateTv;

  public final ImageView notesIv;

  public final TextView notesTitleTv;

  public final ImageView seenIv;

  public final TextView typeText;

  /**
   * The last constructor argument. The subclass fills it from slot 8, the highest slot in its id
   * map.
   */
  public final View overlayView;
  /**
   * Null until setModule runs. It is read when a tap arrives, not during a bind pass.
   */
  protected SelvoLiaModuleBundle mModule;
  public SelvoLiaModuleBundle getModule() { return mModule; }

  /**
   * Null until setListener runs. Taps arriving before then are dropped.
   */
  protected ModuleClickListener mListener;
  public ModuleClickListener getListener() { return mListener; }

  protected NotesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ConstraintLayout itemLayout, TextView notesDateTv, ImageView notesIv,
      TextView notesTitleTv, ImageView seenIv, TextView typeText, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.itemLayout = itemLayout;
    this.notesDateTv = notesDateTv;
    this.notesIv = notesIv;
    this.notesTitleTv = notesTitleTv;
    this.seenIv = seenIv;
    this.typeText = typeText;
    this.overlayView = overlayView;
  }

  public abstract void setModule(SelvoLiaModuleBundle module);

  public abstract void setListener(ModuleClickListener listener);
}
