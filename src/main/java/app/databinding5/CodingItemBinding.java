/*
 * Exposes the seven views of a module row as public final fields and holds two binding variables,
 * a SelvoLiaModuleBundle and a ModuleClickListener. A subclass finds the views and passes them to
 * the constructor. Only the subclass setters write the two variables, and the getters return
 * whatever was stored last.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

public abstract class CodingItemBinding extends ViewDataBinding {
  public final View bottomDivider;

  public final TextView codingDateTv;

  public final ImageView codingIv;

  public final TextView codingTitleTv;

  public final ConstraintLayout itemLayout;

  public final ImageView seenIv;

  public final TextView typeText;

  /**
   * Stays null until setModule runs. The subclass click handler reads it when a tap arrives, not
   * during a bind pass.
   */
  protected SelvoLiaModuleBundle mModule;
  public SelvoLiaModuleBundle getModule() { return mModule; }

  protected ModuleClickListener mListener;
  public ModuleClickListener getListener() { return mListener; }

  protected CodingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, TextView codingDateTv, ImageView codingIv, TextView codingTitleTv,
      ConstraintLayout itemLayout, ImageView seenIv, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.codingDateTv = codingDateTv;
    this.codingIv = codingIv;
    this.codingTitleTv = codingTitleTv;
    this.itemLayout = itemLayout;
    this.seenIv = seenIv;
    this.typeText = typeText;
  }

  public abstract void setModule(SelvoLiaModuleBundle module);

  public abstract void setListener(ModuleClickListener listener);
}
