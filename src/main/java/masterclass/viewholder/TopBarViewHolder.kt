/*
 * Shows the top bar of a video lesson list: a topic line, an instructor line and a bottom button.
 * bind fills the texts and sets the button's visibility first, then attaches the click handler. A
 * tap on the button is reported through the given TextCallback.
 */
package masterclass.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.LessonBaseBinding
import app.course.callbacks.TextCallback
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoTopBarItem

class TopBarViewHolder(
    private val binding: LessonBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes: Int = R.layout.layout_mc_video_lesson_top_bar

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): TopBarViewHolder {
            val binding = DataBindingUtil.inflate<LessonBaseBinding>(
                inflater,
                layoutRes,
                viewGroup,
                false
            )
            return TopBarViewHolder(binding)
        }
    }

    private fun bindBottomButton(listener: TextCallback) {
        val bottomButton = binding.bottomButton
        // The handler is set anew on every bind, replacing the one left by the previous item, so
        // the callback always belongs to the current bind.
        bottomButton.setOnDebouncedClickListener {
            listener.onText("")
        }
    }

    private fun bindTopBar(item: MasterclassVideoTopBarItem) {
        binding.lessonTitle.apply {
            // 0 is View.VISIBLE, so the title is shown again on every bind.
            setVisibility(0)
            val builder = StringBuilder()
            // For a lessonTitle of "Intro" the text becomes "Today's Topic: Intro".
            builder.append("Today's Topic: ")
            builder.append(item.lessonTitle)
            setText(builder.toString())
        }
        binding.instructorName.setText("By " + item.instructorName)
        // 8 is View.GONE, so without modules the button takes no space in the layout.
        binding.bottomButton
            .setVisibility(if (item.hasModules) 0 else 8)
    }

    fun bind(
        data: MasterclassVideoTopBarItem,
        bottomButtonClickListener: TextCallback
    ) {
        bindTopBar(data)
        bindBottomButton(bottomButtonClickListener)
    }
}
