/*
 * Abstract binding base holding five TextViews, renewBtn among them, assigned from constructor
 * arguments in alphabetical order, with localFieldCount passed to ViewDataBinding.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlanCardViewBinding extends ViewDataBinding {

    public final android.widget.TextView expiryTimeTv;
    public final android.widget.TextView renewBtn;
    public final android.widget.TextView subTitle1Tv;
    public final android.widget.TextView subTitle2Tv;
    public final android.widget.TextView titleTv;

    /**
     * All five parameters share the TextView type, so argument order alone matches each view to
     * its field.
     */
    protected PlanCardViewBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView expiryTimeTv, android.widget.TextView renewBtn, android.widget.TextView subTitle1Tv
            , android.widget.TextView subTitle2Tv, android.widget.TextView titleTv
            ) {
        super(bindingComponent, root, localFieldCount);
        this.expiryTimeTv = expiryTimeTv;
        this.renewBtn = renewBtn;
        this.subTitle1Tv = subTitle1Tv;
        this.subTitle2Tv = subTitle2Tv;
        this.titleTv = titleTv;
    }

}
