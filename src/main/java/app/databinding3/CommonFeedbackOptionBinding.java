/*
 * Holds the twenty-two parts of a course detail layout as public final fields, set once by the
 * protected constructor. Seventeen are views, such as the app bar, tabs, pager, toolbar,
 * go-to-course button and a YouTube player view. Five are child bindings of included layouts,
 * which reach their own views through their own fields. Go by each field's type, not its name:
 * getDuration, fetchViewPagerDetails and fetchAsmTestQuestions are ConstraintLayouts.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of CourseDetailBinding2: the views its layout holds, by id, and its variables.
 */
public abstract class CommonFeedbackOptionBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appbar;
    /**
     * This is a child binding, not a view. Its views are reached through its own fields, such as
     * courseCard's, and not through this class.
     */
    public final app.databinding3.CourseCardBinding courseCard;
    public final androidx.constraintlayout.widget.ConstraintLayout fetchViewPagerDetails;
    public final app.databinding3.ButtonInfoBinding postQuestionResponse;
    /**
     * This is typed as a plain View, so no binding fields are reachable through it, unlike
     * courseCard or postMireLin.
     */
    public final android.view.View couponCourseInclude;
    public final app.databinding3.ResultSummaryBinding postMireLin;
    public final android.widget.ImageView courseUserEnrollPurchasedIv;
    public final android.widget.TextView courseUserEnrollPurchasedTv;
    public final androidx.viewpager2.widget.ViewPager2 courseViewPager;
    public final android.widget.Button gotoCourseBTN;
    public final androidx.constraintlayout.widget.ConstraintLayout getDuration;
    public final android.view.View loadingItems;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout getLangFilteredSectionsQuery;
    public final com.google.android.material.tabs.TabLayout tabs;
    public final androidx.appcompat.widget.Toolbar toolbarActionbar;
    public final androidx.constraintlayout.widget.ConstraintLayout fetchAsmTestQuestions;
    public final android.widget.ImageView toolbarNavigationIv;
    public final android.view.View toolbarTexts;
    /**
     * Two fields share the SingleViewOnlyBinding type from another package. Each is a separate
     * child binding, so mixing them up still compiles.
     */
    public final app.layouts.SingleViewOnlyBinding getAsmInstructionsQuery;
    public final app.layouts.SingleViewOnlyBinding getTestDetailsQuery;
    public final com.dornerio.tbapp.base.AspectRatioImageView videoThumbnailIv;
    /**
     * The player view comes from an external YouTube player library. This class only stores the
     * reference and does nothing with the player's lifecycle.
     */
    public final com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView youTubePlayerView;

    /**
     * Parameters must arrive in exactly this order. Many share a type: three ConstraintLayouts,
     * three plain Views, two ImageViews and two SingleViewOnlyBindings. A call with two of these
     * swapped still compiles but puts the wrong object in a field.
     */
    protected CommonFeedbackOptionBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appbar
            , app.databinding3.CourseCardBinding courseCard
            , androidx.constraintlayout.widget.ConstraintLayout fetchViewPagerDetails
            , app.databinding3.ButtonInfoBinding postQuestionResponse
            , android.view.View couponCourseInclude
            , app.databinding3.ResultSummaryBinding postMireLin
            , android.widget.ImageView courseUserEnrollPurchasedIv
            , android.widget.TextView courseUserEnrollPurchasedTv
            , androidx.viewpager2.widget.ViewPager2 courseViewPager
            , android.widget.Button gotoCourseBTN
            , androidx.constraintlayout.widget.ConstraintLayout getDuration
            , android.view.View loadingItems
            , androidx.coordinatorlayout.widget.CoordinatorLayout getLangFilteredSectionsQuery
            , com.google.android.material.tabs.TabLayout tabs
            , androidx.appcompat.widget.Toolbar toolbarActionbar
            , androidx.constraintlayout.widget.ConstraintLayout fetchAsmTestQuestions
            , android.widget.ImageView toolbarNavigationIv
            , android.view.View toolbarTexts
            , app.layouts.SingleViewOnlyBinding getAsmInstructionsQuery
            , app.layouts.SingleViewOnlyBinding getTestDetailsQuery
            , com.dornerio.tbapp.base.AspectRatioImageView videoThumbnailIv
            , com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView youTubePlayerView) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.courseCard = courseCard;
        this.fetchViewPagerDetails = fetchViewPagerDetails;
        this.postQuestionResponse = postQuestionResponse;
        this.couponCourseInclude = couponCourseInclude;
        this.postMireLin = postMireLin;
        this.courseUserEnrollPurchasedIv = courseUserEnrollPurchasedIv;
        this.courseUserEnrollPurchasedTv = courseUserEnrollPurchasedTv;
        this.courseViewPager = courseViewPager;
        this.gotoCourseBTN = gotoCourseBTN;
        this.getDuration = getDuration;
        this.loadingItems = loadingItems;
        this.getLangFilteredSectionsQuery = getLangFilteredSectionsQuery;
        this.tabs = tabs;
        this.toolbarActionbar = toolbarActionbar;
        this.fetchAsmTestQuestions = fetchAsmTestQuestions;
        this.toolbarNavigationIv = toolbarNavigationIv;
        this.toolbarTexts = toolbarTexts;
        this.getAsmInstructionsQuery = getAsmInstructionsQuery;
        this.getTestDetailsQuery = getTestDetailsQuery;
        this.videoThumbnailIv = videoThumbnailIv;
        this.youTubePlayerView = youTubePlayerView;
    }
}
