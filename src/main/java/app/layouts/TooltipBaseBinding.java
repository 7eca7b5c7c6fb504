/*
 * Exposes a ConstraintLayout root and a LinearLayout tooltip container as public final fields. The
 * protected constructor fills them once, root first, from views a subclass has mapped.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TooltipBaseBinding extends ViewDataBinding {
public final LinearLayout tooltipContainer;
public final ConstraintLayout rootLayout;
protected TooltipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout tooltipContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tooltipContainer = tooltipContainer;
  }
}
