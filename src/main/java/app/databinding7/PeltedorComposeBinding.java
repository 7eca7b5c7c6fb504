/*
 * Both views are kept in final public fields set once by the protected constructor, which takes
 * the ComposeView first and the PeltedorView second.
 */
package app.databinding7;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.fentavio.peltedor.PeltedorView;

/**
 * Holds a ComposeView and a PeltedorView from the same layout.
 */
public abstract class PeltedorComposeBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final PeltedorView peltedorView;

  /**
   * PeltedorComposeBindingImpl passes slot 1 and slot 2 in that order.
   */
  protected PeltedorComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, PeltedorView peltedorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.peltedorView = peltedorView;
  }
}
