/*
 * Renders a two-column mock test card whose right column can be expanded and collapsed by tapping
 * an icon. The factory inflates the card, and bind fills the header from a MockTest. bind then
 * rebuilds both columns from scratch: main contents become image-and-text rows on the left, and
 * sub contents become icon-and-text rows on the right. The click listener installed by bind
 * switches the right column between visible and gone on each tap.
 */
package app.home.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding3.ImageTextBinding6
import app.databinding3.IconTextBinding
import app.databinding3.TwoColumnBinding
import app.text.TextBinder

import com.bumptech.glide.Glide
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.pageScreen.MainContent
import com.dornerio.tbapp.models.pageScreen.MockTest
import com.dornerio.tbapp.models.pageScreen.SubContent

class MockTestViewHolder(
    private val context: Context,
    private val binding: TwoColumnBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object MockTestFactory {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): MockTestViewHolder {
            val binding = DataBindingUtil.inflate<TwoColumnBinding>(
                inflater, R.layout.item_mock_tests_what_will_you_get, viewGroup, false
            )
            return MockTestViewHolder(context, binding)
        }
    }

    /**
     * The state is read from the right column's current visibility. From GONE it becomes VISIBLE,
     * with the icon at 360 degrees and alpha animated toward 1. Otherwise it becomes GONE, with
     * the icon at 180 degrees and alpha animated toward 0.
     */
    private fun toggleVisibility(holder: MockTestViewHolder, view: View) {
        val viewVisibility = if (holder.binding.rightColumn.visibility == View.GONE) {
            holder.binding.rightIcon.rotation = 360f
            holder.binding.rightColumn.animate().alpha(1f)
            View.VISIBLE
        } else {
            holder.binding.rightIcon.rotation = 180f
            holder.binding.rightColumn.animate().alpha(0f)
            View.GONE
        }
        holder.binding.rightColumn.visibility = viewVisibility
    }

    /**
     * Clearing first means a rebind never stacks rows from the previous item. For a list of three
     * items the loop then inflates and adds three rows, each created detached and added
     * explicitly. A null list leaves the column empty, while a null element still gets a row whose
     * text is not set.
     */
    private fun addMainContentViews(contents: List<MainContent?>?) {
        binding.leftColumn.removeAllViews()
        contents?.forEach {
            // Only add rows while the container does not yet hold one per item
            if (binding.leftColumn.childCount != contents.size) {
                val childBinding: ImageTextBinding6 = DataBindingUtil.inflate(
                    LayoutInflater.from(itemView.context),
                    R.layout.layout_mock_test_what_will_you_get_content,
                    binding.leftColumn,
                    false
                )
                Glide.with(context).load(it?.logo).into(childBinding.imageView)
                it?.value?.let { content -> TextBinder.bindText(childBinding.textView, content) }
                binding.leftColumn.addView(childBinding.root)
            }
        }
    }

    /**
     * Mirrors the left-column builder for the right column, using the sub-content row layout and
     * its icon view.
     */
    private fun addSubContentViews(contents: List<SubContent?>?) {
        binding.rightColumn.removeAllViews()
        contents?.forEach {
            if (binding.rightColumn.childCount != contents.size) {
                val childBinding: IconTextBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(itemView.context),
                    R.layout.item_whats_include_sub_content,
                    binding.rightColumn,
                    false
                )
                Glide.with(context).load(it?.logo).into(childBinding.iconView)
                it?.value?.let { content -> TextBinder.bindText(childBinding.textView, content) }
                binding.rightColumn.addView(childBinding.root)
            }
        }
    }

    /**
     * Text views are cleared before the value is written, so a recycled holder shows no
     * heading or subheading when the new one is null.
     */
    fun bind(mockTest: MockTest) = with(binding) {
        Glide.with(context).load(mockTest.logo).into(leftIcon)
        subtitleText.text = null
        titleText.text = null
        mockTest.examCount?.let { TextBinder.bindText(subtitleText, it) }
        mockTest.testCount?.let { TextBinder.bindText(titleText, it) }
        // Both columns are rebuilt on every bind, because a recycled holder can receive a
        // different MockTest.
        addMainContentViews(mockTest.mainContents)
        addSubContentViews(mockTest.subContent)
        rightIcon.setOnClickListener { viewClick ->
            toggleVisibility(this@MockTestViewHolder, viewClick)
        }
    }
}
