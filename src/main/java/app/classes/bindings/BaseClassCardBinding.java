/*
 * Holds final references to twenty-two views of a class card layout: four image views, six linear
 * layouts, nine text views, a Lottie animation view, a constraint layout and a plain view. No data
 * is bound here. A concrete subclass finds each view in the inflated layout and passes it to the
 * protected constructor, and callers then read the fields directly instead of looking views up by
 * id.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseClassCardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clActions;
    @NonNull
    public final android.widget.ImageView ivRemindIcon;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.ImageView ivTeacher;
    @NonNull
    public final android.widget.ImageView ivTeacherGradient;
    @NonNull
    public final android.widget.LinearLayout linear;
    @NonNull
    public final android.widget.LinearLayout linearAllClass;
    @NonNull
    public final android.widget.LinearLayout linearLiveTag;
    @NonNull
    public final android.widget.LinearLayout linearReminder;
    @NonNull
    public final android.widget.LinearLayout linearUpcomingTag;
    @NonNull
    public final android.widget.TextView liveOnTv;
    /**
     * Typed as a Lottie animation view, not an image view, so callers can start or stop its
     * animation without a cast.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieLive;
    @NonNull
    public final android.widget.LinearLayout topLl;
    @NonNull
    public final android.widget.TextView tvDateMonth;
    @NonNull
    public final android.widget.TextView tvLive;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRemindTxt;
    /**
     * Typed as AppCompatTextView, unlike the other text fields, so the AppCompat subclass API is
     * reachable without a cast.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelect;
    @NonNull
    public final android.widget.TextView tvSeriesName;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Typed as a plain View, so only the base View API is reachable without a cast.
     */
    @NonNull
    public final android.view.View divider;

    protected BaseClassCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clActions
        , android.widget.ImageView ivRemindIcon
        , android.widget.ImageView ivSelect
        , android.widget.ImageView ivTeacher
        , android.widget.ImageView ivTeacherGradient
        , android.widget.LinearLayout linear
        , android.widget.LinearLayout linearAllClass
        , android.widget.LinearLayout linearLiveTag
        , android.widget.LinearLayout linearReminder
        , android.widget.LinearLayout linearUpcomingTag
        , android.widget.TextView liveOnTv
        , com.airbnb.lottie.LottieAnimationView lottieLive
        , android.widget.LinearLayout topLl
        , android.widget.TextView tvDateMonth
        , android.widget.TextView tvLive
        , android.widget.TextView tvName
        , android.widget.TextView tvRemindTxt
        , androidx.appcompat.widget.AppCompatTextView tvSelect
        , android.widget.TextView tvSeriesName
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        , android.view.View divider
    ) {
        // Must come first, so the base class records the binding component, the root and the
        // number of observable local fields before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.clActions = clActions;
        this.ivRemindIcon = ivRemindIcon;
        this.ivSelect = ivSelect;
        this.ivTeacher = ivTeacher;
        this.ivTeacherGradient = ivTeacherGradient;
        this.linear = linear;
        this.linearAllClass = linearAllClass;
        this.linearLiveTag = linearLiveTag;
        this.linearReminder = linearReminder;
        this.linearUpcomingTag = linearUpcomingTag;
        this.liveOnTv = liveOnTv;
        this.lottieLive = lottieLive;
        this.topLl = topLl;
        this.tvDateMonth = tvDateMonth;
        this.tvLive = tvLive;
        this.tvName = tvName;
        this.tvRemindTxt = tvRemindTxt;
        this.tvSelect = tvSelect;
        this.tvSeriesName = tvSeriesName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.divider = divider;
    }

}
