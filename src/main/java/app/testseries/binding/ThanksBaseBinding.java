/*
 * Abstract base that exposes the thanks layout's title, subtitle and continue text views as public
 * final fields, assigned once through the constructor, with localFieldCount handed straight to
 * ViewDataBinding.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThanksBaseBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView continueText;

    protected ThanksBaseBinding(Object bindingComponent, View root, int localFieldCount
          , android.widget.TextView titleText
          , android.widget.TextView subtitleText
          , android.widget.TextView continueText
) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.continueText = continueText;
    }

}
