/*
 * Shows a mixed list of course detail models in one RecyclerView, where each item's class picks
 * its layout, its holder and its bind call. An item's layout resource id doubles as its view type.
 * getItemViewType turns a model class into that id, and onCreateViewHolder turns the id back into
 * a holder. onBindViewHolder then matches the holder's class and casts the item at that position
 * to the model the holder expects, so all three when blocks must change together. The fragment
 * manager, coupon view models, course values and listener are held here and handed to the holders
 * that need them.
 */
package velvira

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CurriculumSelectionListener
import app.coupon3.CouponCodeViewModel
import app.coupon3.CouponViewModel
import app.course.viewholder.ClassFeatureViewHolder
import app.course.viewholder.CourseDetailPointerParentHolder
import app.course.viewholder.VelviRaVideoViewHolder
import app.course.viewholder.DoubleRowViewHolder
import app.course.viewholder.DoubtViewHolder
import app.course.viewholder.DraveToViewHolder
import app.course.viewholder.PointerParentViewHolder
import app.course.viewholder.PricingDetailsViewHolder
import app.course.viewholder.ShortDescriptionViewHolder
import app.course.viewholder.SingleRowViewHolder
import app.course.viewholder.CalveDexHeaderViewHolder
import app.course.viewholder.SkillCourseTitleViewHolder
import app.course.viewholder.WhatWillYouGetTitleViewHolder
import app.course.viewholder.WhatWillYouGetViewHolder2
import velvira.curriculum.SelectionViewHolder
import com.dornerio.tbapp.models.course.ClassFeature
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerData
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.models.velviRa.CurriculumAndSelection
import com.dornerio.tbapp.models.velviRa.Doubt
import com.dornerio.tbapp.models.velviRa.DraveToList
import com.dornerio.tbapp.models.velviRa.ImageTextDoubleRow
import com.dornerio.tbapp.models.velviRa.ImageTextSingleRow
import com.dornerio.tbapp.models.velviRa.PricingDetailsData
import com.dornerio.tbapp.models.velviRa.ShortDescriptionItem
import com.dornerio.tbapp.models.velviRa.SkillCourseTitleInfo
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetData
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetTitleItem
import com.dornerio.tbapp.models.calveDex.CalveDexCourseTitleInfo
import com.dornerio.tbapp.models.calveDex.CalveDexDetailPointerData
import com.dornerio.tbapp.select.R

/**
 * Items are typed Any, so the adapter accepts any model but can only show the classes its when
 * blocks list. The constructor values are read only when holders are created or bound.
 */
class VelviRaAdapter2(
    private val context: Context,
    private val parentFragmentManager: FragmentManager,
    private val courseId: String,
    private val courseName: String,
    private val couponCodeApplyViewModel: CouponCodeViewModel,
    private val listener: CurriculumSelectionListener?,
    private val couponSharedViewModel: CouponViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(VelviRaDiffCallback2()) {

    /**
     * Widens ListAdapter's protected getItem to public, so callers outside the adapter can read
     * the model at a position in the current list.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Maps the model class to a layout id. For example, a Doubt item yields
        // R.layout.course_selling_dialog_doubt, which onCreateViewHolder turns into a
        // DoubtViewHolder and onBindViewHolder then binds with the same Doubt. Any unlisted class
        // yields 0, which no branch of onCreateViewHolder matches, so its !! throws
        // NullPointerException.
        return when (val item = getItem(position)) {
            is CalveDexCourseTitleInfo -> R.layout.skill_academy_header_component
            is VelviRaInfo -> R.layout.course_selling_dialog_video
            is ClassFeature -> R.layout.course_selling_course_overview
            is ImageTextSingleRow -> R.layout.course_selling_content_included_single_row
            is ImageTextDoubleRow -> R.layout.course_selling_content_included_double_row
            is Doubt -> R.layout.course_selling_dialog_doubt
            is PricingDetailsData -> PricingDetailsViewHolder.factory.getLayoutId()
            is SkillCourseTitleInfo -> SkillCourseTitleViewHolder.getLayoutId()
            is CourseDetailPointerData -> CourseDetailPointerParentHolder.layoutId
            is ShortDescriptionItem -> ShortDescriptionViewHolder.getLayoutId()
            is WhatWillYouGetTitleItem -> WhatWillYouGetTitleViewHolder.layoutRes
            is WhatWillYouGetData -> WhatWillYouGetViewHolder2.getLayoutResId()
            is DraveToList -> R.layout.dynamic_coupon_parent
            is CalveDexDetailPointerData -> R.layout.skill_academy_course_pointer_parent
            is CurriculumAndSelection -> R.layout.tbselect_download_curriculum_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than the view type. Each cast holds because the
        // holder was built from the view type of an item of that class. A holder class that is not
        // listed is left unbound. DraveToViewHolder gets the course id and both coupon view models
        // on every bind, and SelectionViewHolder gets the course id, name and listener, with its
        // divider hidden.
        when (holder) {
            is CalveDexHeaderViewHolder -> holder.bind(getItem(position) as CalveDexCourseTitleInfo)
            is VelviRaVideoViewHolder -> holder.bind(getItem(position) as VelviRaInfo)
            is ClassFeatureViewHolder -> holder.bind(getItem(position) as ClassFeature)
            is SingleRowViewHolder -> holder.bind(getItem(position) as ImageTextSingleRow)
            is DoubleRowViewHolder -> holder.bind(getItem(position) as ImageTextDoubleRow)
            is DoubtViewHolder -> holder.bind(getItem(position) as Doubt)
            is PricingDetailsViewHolder -> holder.bind(getItem(position) as PricingDetailsData)
            is SkillCourseTitleViewHolder -> {
                holder.bindCourseTitle(getItem(position) as SkillCourseTitleInfo)
            }
            is CourseDetailPointerParentHolder -> holder.bind(getItem(position) as CourseDetailPointerData)
            is ShortDescriptionViewHolder -> holder.bind(getItem(position) as ShortDescriptionItem)
            is WhatWillYouGetTitleViewHolder -> holder.bind(getItem(position) as WhatWillYouGetTitleItem)
            is WhatWillYouGetViewHolder2 -> holder.bind(getItem(position) as WhatWillYouGetData)
            is DraveToViewHolder -> holder.bind(
                getItem(position) as DraveToList,
                courseId,
                couponCodeApplyViewModel,
                couponSharedViewModel
            )
            is PointerParentViewHolder -> holder.bind(getItem(position) as CalveDexDetailPointerData)
            is SelectionViewHolder -> holder.bind(getItem(position) as CurriculumAndSelection, courseId, courseName, false, listener = listener, hideDivider = true)
        }
    }

    /**
     * Builds holders with an inflater from the parent's context, so inflated views take the
     * RecyclerView's theme. The adapter's own context is passed separately, and only to
     * SkillCourseTitleViewHolder and SelectionViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches are compared in order against the view type, so if two holders reported the
        // same layout id, the earlier branch would win.
        return when (viewType) {
            R.layout.skill_academy_header_component -> CalveDexHeaderViewHolder.create(
                inflater = LayoutInflater.from(
                    viewGroup.context
                ), viewGroup = viewGroup
            )

            R.layout.course_selling_dialog_video -> VelviRaVideoViewHolder.create(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup
            )

            R.layout.course_selling_course_overview -> ClassFeatureViewHolder.factory.create(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup
            )

            R.layout.course_selling_content_included_single_row -> SingleRowViewHolder.CREATOR.create(
                LayoutInflater.from(viewGroup.context), viewGroup
            )
            R.layout.course_selling_content_included_double_row -> DoubleRowViewHolder.CREATOR.create(
                LayoutInflater.from(viewGroup.context), viewGroup
            )
            // DoubtViewHolder is the only holder given the fragment manager, and it gets it once,
            // at creation.
            R.layout.course_selling_dialog_doubt -> DoubtViewHolder.create(
                parentFragmentManager,
                LayoutInflater.from(viewGroup.context), viewGroup
            )
            // Ids read from holder companions must equal what getItemViewType returns for the same
            // model, since both blocks key on them.
            PricingDetailsViewHolder.factory.getLayoutId() ->
                PricingDetailsViewHolder.factory.create(
                    LayoutInflater.from(viewGroup.context), viewGroup
                )
            SkillCourseTitleViewHolder.getLayoutId() -> SkillCourseTitleViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                context,
                true
            )
            CourseDetailPointerParentHolder.layoutId -> CourseDetailPointerParentHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            ShortDescriptionViewHolder.getLayoutId() -> ShortDescriptionViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            WhatWillYouGetTitleViewHolder.layoutRes ->
                WhatWillYouGetTitleViewHolder.create(
                    LayoutInflater.from(viewGroup.context), viewGroup
                )
            WhatWillYouGetViewHolder2.getLayoutResId() ->
                WhatWillYouGetViewHolder2.create(
                    LayoutInflater.from(viewGroup.context), viewGroup
                )
            R.layout.dynamic_coupon_parent ->
                DraveToViewHolder.create(
                    LayoutInflater.from(viewGroup.context), viewGroup
                )
            // SelectionViewHolder is built for the curriculum item. Its course values and listener
            // arrive at bind time, not here.
            R.layout.tbselect_download_curriculum_item -> SelectionViewHolder.create(
                LayoutInflater.from(viewGroup.context), viewGroup, context
            )
            // PointerParentViewHolder serves CalveDexDetailPointerData, while
            // CourseDetailPointerParentHolder serves CourseDetailPointerData, so the two pointer
            // models use separate layouts.
            R.layout.skill_academy_course_pointer_parent -> PointerParentViewHolder.CREATOR.create(
                LayoutInflater.from(viewGroup.context), viewGroup
            )
            // Unknown view types have no holder
            else -> null
        }!!
    }
}
