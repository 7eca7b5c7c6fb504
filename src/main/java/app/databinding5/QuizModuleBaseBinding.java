/*
 * Abstract binding for a quiz module row. It holds final references to six views and two
 * variables: the SelvoLiaModuleBundle and the ModuleClickListener. Subclasses set the variables
 * through setModule and setListener, and callers read them back with the getters.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

import app.course.listener.ModuleClickListener;

public abstract class QuizModuleBaseBinding extends ViewDataBinding {
  public final View bottomDivider;

  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final TextView quizDateText;

  public final TextView quizTitleText;

  public final TextView typeText;

  protected SelvoLiaModuleBundle mModule;
  public SelvoLiaModuleBundle getModule() { return mModule; }

  /**
   * In QuizModuleBindingImpl, this listener receives the module when the row is clicked; while it
   * is null, clicks are ignored.
   */
  protected ModuleClickListener mListener;
  public ModuleClickListener getListener() { return mListener; }

  protected QuizModuleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ImageView imageView, ConstraintLayout rootLayout,
      TextView quizDateText, TextView quizTitleText, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.quizDateText = quizDateText;
    this.quizTitleText = quizTitleText;
    this.typeText = typeText;
  }

  /**
   * QuizModuleBindingImpl also sets a dirty bit here and notifies observers of the module
   * property.
   */
  public abstract void setModule(SelvoLiaModuleBundle module);

  public abstract void setListener(ModuleClickListener listener);
}
