/*
 * Abstract binding for a quiz row variant. It has the same module and listener variables as
 * QuizModuleBaseBinding, plus an extra icon ImageView, and its text views are named titleText and
 * dateText. It is a separate type whose only superclass is ViewDataBinding.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

import app.course.listener.ModuleClickListener;

public abstract class QuizModuleVariantBaseBinding extends ViewDataBinding {
  /**
   * Both variables stay null until a subclass setter runs; the getters return them unchanged.
   */
  protected app.course.listener.ModuleClickListener mListener;
  public app.course.listener.ModuleClickListener getListener() { return mListener; }
  protected com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle mModule;
  public com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle getModule() { return mModule; }
  public final View bottomDivider;

  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView dateText;

  public final TextView typeText;



  protected QuizModuleVariantBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, ImageView imageView, ConstraintLayout rootLayout,
      ImageView icon, TextView titleText, TextView dateText, TextView typeText) {
    // Several parameters share a type (ImageView, TextView). A subclass that passes them in the
    // wrong position still compiles but wires the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.dateText = dateText;
    this.typeText = typeText;
  }

  public abstract void setModule(SelvoLiaModuleBundle module);

  public abstract void setListener(ModuleClickListener listener);
}
