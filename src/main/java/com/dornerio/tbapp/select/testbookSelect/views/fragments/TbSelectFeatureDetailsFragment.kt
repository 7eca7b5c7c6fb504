/*
 * Renders one page of the feature pager from the FeatureDetails and last-page flag that
 * newInstance stores in arguments. bindDetails puts the detail's title resource into subtitleText
 * and its desc resource into titleText. It loads the image with Glide and hides the animation view
 * on the last page.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.layouts.LottieBaseBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.FeatureDetails
import com.dornerio.tbapp.ui.R

class TbSelectFeatureDetailsFragment : Fragment() {

    lateinit var binding: LottieBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.tb_select_unique_features_fragment, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDetails()
    }

    private fun bindDetails() {
        // Missing arguments leave the views as the layout inflated them.
        getFeatureDetails()?.let {
            binding.subtitleText.text = getString(it.title)
            binding.titleText.text = getString(it.desc)
            // Glide is bound to the activity, so the load follows that activity's lifecycle.
            Glide.with(requireActivity()).load(it.img).into(binding.iconImage)
        }
        // isLastPage is null without arguments, and getBoolean defaults to false, so only an
        // explicit true hides the animation.
        if (isLastPage() == true) {
            binding.animationView.visibility = View.GONE
        }
    }

    private fun getFeatureDetails(): FeatureDetails? {
        return arguments?.getParcelable("features")
    }

    private fun isLastPage(): Boolean? {
        return arguments?.getBoolean("is_last_page")
    }

    companion object {
        fun newInstance(featureDetails: FeatureDetails, islast: Boolean): TbSelectFeatureDetailsFragment {
            val bundle = Bundle().apply {
                putParcelable("features", featureDetails)
                putBoolean("is_last_page", islast)
            }
            return TbSelectFeatureDetailsFragment().apply {
                arguments = bundle
            }
        }
    }
}
