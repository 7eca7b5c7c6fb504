/*
 * Holds typed references to the views of the feedback dialog layout: five Lottie star views, the
 * row that contains them and two text views, so callers can reach them without findViewById. A
 * subclass constructor sets the fields once. inflate builds the layout and casts the binding that
 * data binding returns for it to this type.
 */
package app.feedback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.feedback.R;

public abstract class CommonFeedbackDialogBinding extends ViewDataBinding {

    /**
     * The five star views in order, one to five; they are final, so they stay tied to the views
     * found at construction.
     */
    public final LottieAnimationView ratingStar1;
    public final LottieAnimationView ratingStar2;
    public final LottieAnimationView ratingStar3;
    public final LottieAnimationView ratingStar4;
    public final LottieAnimationView ratingStar5;
    public final LinearLayout starLayout;
    public final TextView headingView;
    public final TextView subHeadingView;

    protected CommonFeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView ratingStar1, LottieAnimationView ratingStar2, LottieAnimationView ratingStar3,
            LottieAnimationView ratingStar4, LottieAnimationView ratingStar5, LinearLayout starLayout,
            TextView headingView, TextView subHeadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingStar1 = ratingStar1;
        this.ratingStar2 = ratingStar2;
        this.ratingStar3 = ratingStar3;
        this.ratingStar4 = ratingStar4;
        this.ratingStar5 = ratingStar5;
        this.starLayout = starLayout;
        this.headingView = headingView;
        this.subHeadingView = subHeadingView;
    }

    public static CommonFeedbackDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself,
     * for example to a dialog. The shorter overload passes the default component here.
     */
    @Deprecated
    public static CommonFeedbackDialogBinding inflate(LayoutInflater inflater, Object component) {
        return ((CommonFeedbackDialogBinding)inflateInternal(inflater, R.layout.common_feedback_dialog, null, false, component));
    }
}
