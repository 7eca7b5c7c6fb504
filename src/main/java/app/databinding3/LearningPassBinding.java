/*
 * Declares one bindable listener for a layout. Subclasses set the protected field, and the public
 * getter returns it.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardLearningPassListener;

public abstract class LearningPassBinding extends ViewDataBinding {
  @Bindable
  protected SelvoLiaDashboardLearningPassListener mListener;
  public SelvoLiaDashboardLearningPassListener getListener() { return mListener; }

  protected LearningPassBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to subclasses. The parameter is marked nullable, so a null listener must be handled.
   */
  public abstract void setListener(
      @Nullable SelvoLiaDashboardLearningPassListener listener);
}
