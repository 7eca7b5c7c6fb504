/*
 * Shows blog categories as a tree of up to three levels and lets the user follow or unfollow them.
 * The presenter, set through setPresenter, is started on resume, on pull-to-refresh and on retry,
 * and stopped when the view is destroyed; it calls back into showCategories and the loading and
 * error methods. showCategories inflates one row per category, wires each name tap either to
 * finish the host activity with that name or to open the articles screen, and binds each follow
 * button. Follow state lives in BlogPostStore and is read again on every check, while
 * childAttributesByTtid ties each level-2 button to its level-3 children so parent and child
 * buttons stay in step.
 */
package com.dornerio.tbapp.android.blog.category

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import blog.category.BlogCategoryContract
import blog.category.BlogCategoryView
import app.databinding3.RefreshListBaseBinding
import app.prefs.BlogPostStore
import com.dornerio.tbapp.R.id as ViewIds
import com.dornerio.tbapp.ui.R.id as UiIds
import com.dornerio.tbapp.android.blogCategoryArticles.BlogCategoryArticlesActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.resource_module.R

class BlogCategoryFragment : BaseFragment(), BlogCategoryView, View.OnClickListener {

    /**
     * Assigned only by setPresenter, which must run before onResume, a retry tap or a
     * pull-to-refresh, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: BlogCategoryContract
    /**
     * Assigned in onCreateView, so every method that touches binding needs the view to exist
     * first.
     */
    private lateinit var binding: RefreshListBaseBinding
    lateinit var categoryLayout: LinearLayout
    /**
     * Keyed by level-2 ttid and filled by showCategories only for level-2 entries that have
     * children. The follow binders read it to compare a parent's state with its children's.
     * Drawing the same ttid again replaces its entry.
     */
    private val childAttributesByTtid = HashMap<String, ChildAttributes>()

    /**
     * The two lists are parallel: the button at index i belongs to the ttid at index i, and
     * toggleFollowWithChildren relies on this when it walks both lists by the same index.
     */
    class ChildAttributes(
        val childButtonArrayList: ArrayList<Button>,
        val childTTIDArrayList: ArrayList<String>
    )

    /**
     * While loading, only the progress bar is shown; otherwise only the refresh list is shown.
     * Both branches hide the error and no-network containers.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            view?.findViewById<View>(UiIds.progress_bar)?.visibility = View.VISIBLE
            view?.findViewById<View>(UiIds.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(UiIds.empty_state_no_network_container)?.visibility =
                View.GONE
            binding.refreshLayout.visibility = View.GONE
            ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiIds.progress_bar))
        } else {
            view?.findViewById<View>(UiIds.progress_bar)?.visibility = View.GONE
            view?.findViewById<View>(UiIds.empty_state_error_container)?.visibility = View.GONE
            view?.findViewById<View>(UiIds.empty_state_no_network_container)?.visibility =
                View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
            ViewAnimationUtils.fadeInIfPresent(binding.refreshLayout)
        }
    }

    // This screen has one error state for every type; hideError below shows it.
    override fun showError(type: String?) {
        hideError()
    }

    /**
     * Makes the error container the only visible one of the four state views, then fades it in.
     */
    override fun hideError() {
        view?.findViewById<View>(UiIds.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(UiIds.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiIds.empty_state_no_network_container)?.visibility = View.GONE
        binding.refreshLayout.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiIds.empty_state_error_container))
    }

    /**
     * Makes the no-network container the only visible one of the four state views, hiding the
     * progress bar, error container and list.
     */
    override fun showProgress() {
        view?.findViewById<View>(UiIds.progress_bar)?.visibility = View.GONE
        view?.findViewById<View>(UiIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiIds.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiIds.empty_state_error_container))
    }

    override fun setPresenter(presenter: BlogCategoryContract) {
        this.presenter = presenter
    }

    /**
     * True only while the fragment is added to an activity.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    /**
     * Both retry buttons, in the error and no-network containers, are routed here by
     * onViewCreated; restarting the presenter reloads the categories.
     */
    override fun onClick(v: View?) {
        if (v?.id == ViewIds.retry) {
            presenter.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater , com.dornerio.tbapp.R.layout.fragment_blog_category , container,false)
        return binding.root
    }

    /**
     * Stopping is tied to view teardown, while start runs on every resume, refresh and retry.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.stop()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    /**
     * Each retry button is looked up inside its own container because both share the id
     * ViewIds.retry.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setColorSchemeResources(com.dornerio.tbapp.analytics.R.color.testbook_blue,
                R.color.swipe_refresh_color_1,
                R.color.swipe_refresh_color_2)
        binding.refreshLayout.setOnRefreshListener { presenter.start() }

        getView()?.findViewById<View>(UiIds.empty_state_no_network_container)
            ?.findViewById<TextView>(ViewIds.retry)
            ?.setOnClickListener(this)
        getView()?.findViewById<View>(UiIds.empty_state_error_container)
            ?.findViewById<TextView>(ViewIds.retry)
            ?.setOnClickListener(this)
    }

    /**
     * Rebuilds the whole tree on each call. For example, a category "News" with children "Exams"
     * (two grandchildren) and "Jobs" (none) becomes a level-1 row holding two level-2 rows. The
     * "Exams" button is linked to its two level-3 buttons, and "Jobs" gets a plain follow button.
     */
    override fun showCategories(categories: List<BlogCategory>) {
        categoryLayout = binding.containerLayout
        if (categoryLayout != null) {
            // Clears the rows from any earlier call, so a refresh replaces the rows instead of
            // adding to them.
            categoryLayout.removeAllViews()

            if (categories != null) {
                for (category in categories) {
                    // Categories with exactly these two names are never shown.
                    if (category.name.equals("Uncategorized") || category.name.equals("Quiz")) continue

                    // A category with at least one child gets an expandable level-1 row. A
                    // childless one falls to the else branch and gets a level-2 style row with its
                    // own follow button.
                    if (category.children != null && category.children.size > 0) {
                        // Handle Level 1 & Level2
                        // Add folder tree
                        val categoryLevel2ParentView =
                            LayoutInflater.from(context).inflate(com.dornerio.tbapp.R.layout.list_item_blog_category_level1,
                                categoryLayout,
                                false) as RelativeLayout
                        val nameTv = categoryLevel2ParentView.findViewById<TextView>(ViewIds.name_tv)
                        val expander = categoryLevel2ParentView.findViewById<ImageView>(ViewIds.expander)
                        val categoryLevel2Container =
                            categoryLevel2ParentView.findViewById<LinearLayout>(ViewIds.category_level2_container)
                        nameTv.text = category.name

                        // A level-1 name returns the name to the host activity instead of opening
                        // the articles screen.
                        nameTv.setOnClickListener {
                            openCategory(category.name)
                        }

                        expander.setOnClickListener {
                            toggleSubCategory(categoryLevel2Container, category, expander)
                        }

                        // Add Parent Level 2
                        categoryLevel2Container.removeAllViews()
                        categoryLevel2Container.visibility = View.VISIBLE
                        // Each child row is inflated with attachToRoot false, so the parent only
                        // supplies layout params, and addView attaches the row later.
                        for (categoryLevel2 in category.children) {
                            val categoryLevel2View =
                                LayoutInflater.from(context).inflate(com.dornerio.tbapp.R.layout.list_item_blog_category_level2,
                                    categoryLevel2ParentView,
                                    false) as RelativeLayout
                            val nameTvLevel2 = categoryLevel2View.findViewById<TextView>(ViewIds.name_tv)
                            val followBtnLevel2 = categoryLevel2View.findViewById<Button>(ViewIds.followBtn)
                            val categoryLevel3Container = categoryLevel2View.findViewById<LinearLayout>(ViewIds.category_level3_container)
                            nameTvLevel2.text = categoryLevel2.name
                            // Follow state is read when the name is tapped, not when the row is
                            // built, so it reflects any follow changes made since.
                            nameTvLevel2.setOnClickListener {
                                BlogCategoryArticlesActivity
                                        .startWithFilters(requireContext(),
                                                categoryLevel2.name,
                                                categoryLevel2.id,
                                                isFollowing(categoryLevel2.ttid),
                                                false)
                            }
                            val isFollowed = isFollowing(categoryLevel2.ttid)

                            // Whether a level-2 entry has children decides whether its follow
                            // button is linked to child buttons or bound on its own.
                            if (categoryLevel2.children != null && categoryLevel2.children.size > 0) {
                                // Add Level 3 children
                                categoryLevel3Container.removeAllViews()
                                val childButtons = ArrayList<Button>()
                                val childTtids = ArrayList<String>()
                                for (categoryLevel3 in categoryLevel2.children) {
                                    val categoryLevel3View =
                                            LayoutInflater.from(context).inflate(com.dornerio.tbapp.R.layout.list_item_blog_category_level3,
                                                    categoryLevel3Container,
                                                    false) as RelativeLayout
                                    val nameTvLevel3 = categoryLevel3View.findViewById<TextView>(ViewIds.name_tv)
                                    val followBtnLevel3 = categoryLevel3View.findViewById<Button>(ViewIds.followBtn)
                                    // The button and its ttid are added together so their indexes
                                    // line up in ChildAttributes.
                                    childButtons.add(followBtnLevel3)
                                    childTtids.add(categoryLevel3.ttid)
                                    nameTvLevel3.text = categoryLevel3.name
                                    nameTvLevel3.setOnClickListener {
                                        BlogCategoryArticlesActivity
                                                .startWithFilters(context,
                                                        categoryLevel3.name,
                                                        categoryLevel3.id,
                                                        isFollowing(categoryLevel3.ttid),
                                                        false)
                                    }
                                    val isFollowedLevel3 = isFollowing(categoryLevel3.ttid)

                                    // A level-3 button shows following when either it or its
                                    // level-2 parent is followed.
                                    bindChildFollowButton(isFollowedLevel3, followBtnLevel3, categoryLevel3.ttid, categoryLevel2.ttid, followBtnLevel2)
                                    categoryLevel3Container.addView(categoryLevel3View)
                                    categoryLevel3Container.visibility = View.VISIBLE
                                }

                                val childAttributes = ChildAttributes(childButtons, childTtids)
                                // Stored before bindFollowButtonWithChildren runs, because that
                                // method reads this map entry for the same ttid.
                                childAttributesByTtid[categoryLevel2.ttid] = childAttributes
                                bindFollowButtonWithChildren(isFollowed, followBtnLevel2, categoryLevel2.ttid, childAttributes)
                            } else {
                                bindFollowButton(isFollowed, followBtnLevel2, categoryLevel2.ttid)
                            }
                            categoryLevel2Container.addView(categoryLevel2View)
                        }

                        categoryLayout.addView(categoryLevel2ParentView)
                        // Setting true and then toggling takes the collapse branch, so each
                        // level-1 row starts collapsed with the expander at rotation 0, and the
                        // first tap expands it.
                        category.isExpanded = true
                        toggleSubCategory(categoryLevel2Container, category, expander)

                    } else {
                        // Handle Level 1
                        val categoryLevel2View =
                                LayoutInflater.from(context).inflate(com.dornerio.tbapp.R.layout.list_item_blog_category_level2,
                                        categoryLayout,
                                        false) as RelativeLayout
                        val nameTvLevel2 = categoryLevel2View.findViewById<TextView>(ViewIds.name_tv)
                        val followBtnLevel2 = categoryLevel2View.findViewById<Button>(ViewIds.followBtn)
                        nameTvLevel2.text = category.name
                        nameTvLevel2.setOnClickListener {
                            openCategory(category.name)
                        }

                        // A top-level category without children is followed directly, with no
                        // parent or child links.
                        bindFollowButton(isFollowing(category.ttid), followBtnLevel2, category.ttid)
                        categoryLayout.addView(categoryLevel2View)
                    }
                }
            } else {
                view?.findViewById<View>(UiIds.progress_bar)?.visibility = View.GONE
                view?.findViewById<View>(UiIds.empty_state_error_container)?.visibility = View.VISIBLE
                view?.findViewById<View>(UiIds.empty_state_no_network_container)?.visibility =
                    View.GONE
                binding.refreshLayout.visibility = View.GONE
                ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiIds.empty_state_error_container))
            }
        }
        // Stops the pull-to-refresh spinner once the rows have been rebuilt.
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Flips isExpanded and animates to match: expanding shows the container and turns the expander
     * from 0 to -180 degrees, and collapsing turns it back. Both animations use a spacing step of
     * 1.
     */
    private fun toggleSubCategory(categoryLevel2Container: LinearLayout, category: BlogCategory, expander: ImageView) {
        if (category.isExpanded) {
            category.isExpanded = false
            collapseView(categoryLevel2Container, 1)
            ViewAnimationUtils.animateRotation(expander, -180, 0)
        } else {
            category.isExpanded = true
            categoryLevel2Container.visibility = View.VISIBLE
            expandView(categoryLevel2Container, 1)
            ViewAnimationUtils.animateRotation(expander, 0, -180)
        }
    }

    private fun collapseView(view: View, dSpacing: Int) {
        ViewAnimationUtils.collapseWithListener(view, NoOpAnimationListener(), dSpacing)
    }

    private fun expandView(view: View, dSpacing: Int) {
        ViewAnimationUtils.expandWithStep(view, NoOpAnimationListenerTwo(), dSpacing)
    }

    /**
     * Records the follow in the store first, then restyles the button.
     */
    private fun followCategory(ttid: String, followBtnLevel2: Button) {
        BlogPostStore(requireContext()).follow(ttid)
        setFollowingState(followBtnLevel2)
    }

    private fun bindFollowButton(isFollowed: Boolean, button: Button, ttid: String) {
        if (isFollowed) {
            setFollowingState(button)
        } else {
            setFollowState(button)
        }

        button.setOnClickListener {
            toggleFollow(ttid, button)
        }
    }

    /**
     * noChildFollowed stays true only when every child ttid is followed, since any unfollowed
     * child clears it. Example: parent unfollowed, child A followed, child B not: the button shows
     * follow. With A and B both followed, it shows following. A followed parent always shows
     * following.
     */
    private fun bindFollowButtonWithChildren(isFollowed: Boolean, button: Button, ttid: String, children: ChildAttributes) {
        var noChildFollowed = true
        val isActiveFollowState: Boolean

        if (childAttributesByTtid.containsKey(ttid)) {
            val childAttributes = childAttributesByTtid[ttid]
            for (childTtid in childAttributes!!.childTTIDArrayList) {
                if (!isFollowing(childTtid)) {
                    noChildFollowed = false
                }
            }
        }

        isActiveFollowState = isFollowed || noChildFollowed

        if (isActiveFollowState) {
            setFollowingState(button)
        } else {
            setFollowState(button)
        }

        button.setOnClickListener {
            toggleFollowWithChildren(ttid, button, children)
        }
    }

    /**
     * A followed parent makes the child button show following even when the child itself is not
     * followed.
     */
    private fun bindChildFollowButton(followed: Boolean, button: Button, ttid: String, parentTtid: String, parentBtn: Button) {
        // if followed or parent is followed then setFollowingState
        val isActiveFollowState = followed || isFollowing(parentTtid)

        if (isActiveFollowState) {
            setFollowingState(button)
        } else {
            setFollowState(button)
        }
        button.setOnClickListener {
            toggleFollowWithParent(ttid, button, parentTtid, parentBtn)
        }
    }

    /**
     * Builds a new BlogPostStore and scans its following list on every call. Empty ttids never
     * match, and requireContext throws if the fragment is detached.
     */
    private fun isFollowing(ttid: String): Boolean {
        val followingCategoriesArray = BlogPostStore(requireContext()).followingCategoriesArray
        for (followingTtid in followingCategoriesArray) {
            if (!TextUtils.isEmpty(ttid) && !TextUtils.isEmpty(followingTtid) && ttid == followingTtid) {
                return true
            }
        }

        return false
    }

    private fun toggleFollow(ttid: String, button: Button) {
        if (isFollowing(ttid)) {
            setUnfollowState(ttid, button)
        } else {
            followCategory(ttid, button)
        }
    }

    /**
     * The parent's state before the tap decides the children's fate. If the parent was followed,
     * it and every child are unfollowed; otherwise it and every child are followed. Example:
     * parent unfollowed with A followed and B not: one tap follows the parent, A and B.
     */
    private fun toggleFollowWithChildren(ttid: String, button: Button, children: ChildAttributes) {
        val isFollowingState = isFollowing(ttid)

        if (isFollowingState) {
            setUnfollowState(ttid, button)
        } else {
            followCategory(ttid, button)
        }

        for (i in children.childButtonArrayList.indices) {
            val childBtn = children.childButtonArrayList[i]
            val childTtid = children.childTTIDArrayList[i]
            if (isFollowingState) {
                setUnfollowState(childTtid, childBtn)
            } else {
                followCategory(childTtid, childBtn)
            }
        }
    }

    /**
     * After toggling the child, the parent is followed when all its children are followed and
     * unfollowed otherwise, and its button is restyled to match. Example: A followed, tap B: all
     * are followed, so the parent is followed. Tapping A again unfollows A, so the parent is
     * unfollowed.
     */
    private fun toggleFollowWithParent(ttid: String, button: Button, parentTtid: String, parentBtn: Button) {
        if (isFollowing(ttid)) {
            setUnfollowState(ttid, button)
        } else {
            followCategory(ttid, button)
        }

        if (childAttributesByTtid.containsKey(parentTtid)) {
            var allChildFollowed = true
            val childAttributes = childAttributesByTtid[parentTtid]
            for (childTtid in childAttributes!!.childTTIDArrayList) {
                if (!isFollowing(childTtid)) {
                    allChildFollowed = false
                }
            }
            if (allChildFollowed) {
                followCategory(parentTtid, parentBtn)
            } else {
                setUnfollowState(parentTtid, parentBtn)
            }
        }
    }

    /**
     * Hands the name back through setResultAndFinish. The cast needs the host to be
     * BlogCategoryActivity.
     */
    private fun openCategory(title: String) {
        (activity as BlogCategoryActivity).setResultAndFinish(title)
    }

    /**
     * Following style: the following label, white text and the secondary button background.
     */
    private fun setFollowingState(button: Button) {
        button.text = getString(R.string.following)
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        button.setBackgroundResource(R.drawable.selector_bg_button_secondary)
    }

    /**
     * Follow style: the follow label, gray text and a white bordered background. It only restyles
     * and does not touch the store.
     */
    private fun setFollowState(button: Button) {
        button.text = getString(R.string.follow)
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
        button.setBackgroundResource(R.drawable.bg_white_border_button)
    }

    /**
     * Removes the ttid from the store, then restyles the button to the follow style.
     */
    private fun setUnfollowState(ttid: String, button: Button) {
        BlogPostStore(requireContext()).unfollow(ttid)
        setFollowState(button)
    }

    companion object {

        /**
         * Takes no arguments, so the presenter must be attached afterwards through setPresenter.
         */
        fun newInstance(): BlogCategoryFragment {
            return BlogCategoryFragment()
        }
    }
}
