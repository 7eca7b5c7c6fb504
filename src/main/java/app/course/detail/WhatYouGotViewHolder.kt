package app.course.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.CertificateCardsBinding
import com.dornerio.tbapp.base_course.R

/**
 * Holds the fixed "what you got" card layout.
 */
class WhatYouGotViewHolder(
    private val binding: CertificateCardsBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Nothing is bound; the layout's content is static.
     */
    fun bind(){
    }

    companion object Factory {
        // put layout resource id from R file here
        @LayoutRes private val LAYOUT_RES_ID = R.layout.about_the_course_what_you_got_item

        /**
         * Inflates without attaching to parent, as RecyclerView requires for item views.
         */
        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): WhatYouGotViewHolder {

            // Create the ViewDataBinding class generated from the layout resource
            val binding = DataBindingUtil.inflate<CertificateCardsBinding>(inflater, getLayoutRes(), parent, false)

            // Return a new instance of the holder using its constructor
            return WhatYouGotViewHolder(binding, context)
        }

        @LayoutRes
        fun getLayoutRes() = LAYOUT_RES_ID

    }
}
