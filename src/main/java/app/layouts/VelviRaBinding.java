package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

/**
 * Binding of layout course_selling_fragment: the views with ids, no variables.
 */
public class VelviRaBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_coupon_tv, 1);
        sViewsWithIds.put(R.id.buy_course_include, 2);
        sViewsWithIds.put(R.id.buy_course_info_hat_include, 3);
        sViewsWithIds.put(R.id.buy_course_tv, 4);
        sViewsWithIds.put(R.id.coupon_applied_hat_include, 5);
        sViewsWithIds.put(R.id.coupon_applied_tv, 6);
        sViewsWithIds.put(R.id.coupon_code_tv, 7);
        sViewsWithIds.put(R.id.course_selling_rv, 8);
        sViewsWithIds.put(R.id.days_left_tv, 9);
        sViewsWithIds.put(R.id.emi_available_status_tv, 10);
        sViewsWithIds.put(R.id.empty_state_error_container, 11);
        sViewsWithIds.put(R.id.empty_state_no_network_container, 12);
        sViewsWithIds.put(R.id.enroll_course_include, 13);
        sViewsWithIds.put(R.id.enroll_now_tv, 14);
        sViewsWithIds.put(R.id.expired_course_layout, 15);
        sViewsWithIds.put(R.id.expired_course_tv, 16);
        sViewsWithIds.put(R.id.explore_courses_tv, 17);
        sViewsWithIds.put(R.id.go_to_course_btn, 18);
        sViewsWithIds.put(R.id.iconShare_IV, 19);
        sViewsWithIds.put(R.id.include16, 20);
        sViewsWithIds.put(R.id.information_tv, 21);
        sViewsWithIds.put(R.id.more_offer_tv, 22);
        sViewsWithIds.put(R.id.new_batch_mb, 23);
        sViewsWithIds.put(R.id.new_cost_tv, 24);
        sViewsWithIds.put(R.id.offer_time_tv, 25);
        sViewsWithIds.put(R.id.old_cost_tv, 26);
        sViewsWithIds.put(R.id.percent_of_tv, 27);
        sViewsWithIds.put(R.id.progress_bar_container, 28);
        sViewsWithIds.put(R.id.referralStripLayout, 29);
        sViewsWithIds.put(R.id.retry, 30);
        sViewsWithIds.put(R.id.start_demo_bt, 31);
        sViewsWithIds.put(R.id.success_tv, 32);
        sViewsWithIds.put(R.id.tick_iv, 33);
        sViewsWithIds.put(R.id.toolbar_navigation_iv, 34);
        sViewsWithIds.put(R.id.toolbar_title_tv, 35);
        sViewsWithIds.put(R.id.video_thumbnail_iv, 36);
        sViewsWithIds.put(R.id.watch_iv, 37);
        sViewsWithIds.put(R.id.youTubePlayerView, 38);
    }
    public final android.widget.TextView applyCouponTv;
    public final android.view.View buyCourseInclude;
    public final android.view.View buyCourseInfoHatInclude;
    public final android.widget.TextView buyCourseTv;
    public final android.view.View couponAppliedHatInclude;
    public final android.widget.TextView couponAppliedTv;
    public final android.widget.TextView couponCodeTv;
    public final androidx.recyclerview.widget.RecyclerView courseSellingRv;
    public final android.widget.TextView daysLeftTv;
    public final android.widget.TextView emiAvailableStatusTv;
    public final android.view.View emptyStateErrorContainer;
    public final android.view.View emptyStateNoNetworkContainer;
    public final android.view.View enrollCourseInclude;
    public final android.widget.TextView enrollNowTv;
    public final androidx.constraintlayout.widget.ConstraintLayout expiredCourseLayout;
    public final android.widget.TextView expiredCourseTv;
    public final android.widget.TextView exploreCoursesTv;
    public final com.google.android.material.button.MaterialButton goToCourseBtn;
    public final android.widget.ImageView iconShareIV;
    public final android.view.View include16;
    public final android.widget.TextView informationTv;
    public final android.widget.TextView moreOfferTv;
    public final com.google.android.material.button.MaterialButton newBatchMb;
    public final android.widget.TextView newCostTv;
    public final android.widget.TextView offerTimeTv;
    public final android.widget.TextView oldCostTv;
    public final android.widget.TextView percentOfTv;
    public final android.view.View progressBarContainer;
    public final android.view.View referralStripLayout;
    public final android.widget.TextView retry;
    public final android.widget.Button startDemoBt;
    public final android.widget.TextView successTv;
    public final android.widget.ImageView tickIv;
    public final android.widget.ImageView toolbarNavigationIv;
    public final android.widget.TextView toolbarTitleTv;
    public final com.dornerio.tbapp.base.AspectRatioImageView videoThumbnailIv;
    public final android.widget.ImageView watchIv;
    public final com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView youTubePlayerView;
    private long mDirtyFlags = -1L;

    public VelviRaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }

    private VelviRaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.applyCouponTv = (android.widget.TextView) bindings[1];
        this.buyCourseInclude = (android.view.View) bindings[2];
        this.buyCourseInfoHatInclude = (android.view.View) bindings[3];
        this.buyCourseTv = (android.widget.TextView) bindings[4];
        this.couponAppliedHatInclude = (android.view.View) bindings[5];
        this.couponAppliedTv = (android.widget.TextView) bindings[6];
        this.couponCodeTv = (android.widget.TextView) bindings[7];
        this.courseSellingRv = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.daysLeftTv = (android.widget.TextView) bindings[9];
        this.emiAvailableStatusTv = (android.widget.TextView) bindings[10];
        this.emptyStateErrorContainer = (android.view.View) bindings[11];
        this.emptyStateNoNetworkContainer = (android.view.View) bindings[12];
        this.enrollCourseInclude = (android.view.View) bindings[13];
        this.enrollNowTv = (android.widget.TextView) bindings[14];
        this.expiredCourseLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.expiredCourseTv = (android.widget.TextView) bindings[16];
        this.exploreCoursesTv = (android.widget.TextView) bindings[17];
        this.goToCourseBtn = (com.google.android.material.button.MaterialButton) bindings[18];
        this.iconShareIV = (android.widget.ImageView) bindings[19];
        this.include16 = (android.view.View) bindings[20];
        this.informationTv = (android.widget.TextView) bindings[21];
        this.moreOfferTv = (android.widget.TextView) bindings[22];
        this.newBatchMb = (com.google.android.material.button.MaterialButton) bindings[23];
        this.newCostTv = (android.widget.TextView) bindings[24];
        this.offerTimeTv = (android.widget.TextView) bindings[25];
        this.oldCostTv = (android.widget.TextView) bindings[26];
        this.percentOfTv = (android.widget.TextView) bindings[27];
        this.progressBarContainer = (android.view.View) bindings[28];
        this.referralStripLayout = (android.view.View) bindings[29];
        this.retry = (android.widget.TextView) bindings[30];
        this.startDemoBt = (android.widget.Button) bindings[31];
        this.successTv = (android.widget.TextView) bindings[32];
        this.tickIv = (android.widget.ImageView) bindings[33];
        this.toolbarNavigationIv = (android.widget.ImageView) bindings[34];
        this.toolbarTitleTv = (android.widget.TextView) bindings[35];
        this.videoThumbnailIv = (com.dornerio.tbapp.base.AspectRatioImageView) bindings[36];
        this.watchIv = (android.widget.ImageView) bindings[37];
        this.youTubePlayerView = (com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView) bindings[38];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
