/*
 * Shows one tips page chosen by a report-type code. newInstance stores a position and the type in
 * the arguments bundle, and onCreate reads them back into fields. onViewCreated then uses the type
 * to pick the image, title and description, each through its own when.
 */
package com.eldavel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldavel.base.BaseFragment
import com.eldavel.base.ViewBindingInflater
import com.eldavel.databinding.FragmentTipsBinding

class TipsFragment : BaseFragment<FragmentTipsBinding>() {
	companion object {
		const val ARG_TYPE_PHOTO_POSITION = 0
		const val ARG_TYPE_TRAFFIC_MANAGEMENT_PLAN = 3
		const val ARG_TYPE_WEATHER = 4
		const val ARG_TYPE_SAFETY = 2
		private const val ARGS_REPORT_TYPE = "args-report-type"

		/**
		 * The values go into the arguments bundle, which the system keeps when it recreates the
		 * fragment. The position uses a literal key, not a constant.
		 */
		fun newInstance(position: Int, reportType: Int): TipsFragment {
			val fragment = TipsFragment()
			val bundle = Bundle()
			bundle.putInt("com.eldavel.argsInstance", position)
			bundle.putInt(ARGS_REPORT_TYPE, reportType)
			fragment.arguments = bundle
			return fragment
		}
	}

	override val bindingInflater: ViewBindingInflater<FragmentTipsBinding>
		get() = { inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
			FragmentTipsBinding.inflate(
				inflater,
				parent,
				attachToParent
			)
		}
	/**
	 * Both fields start at 0, which is ARG_TYPE_PHOTO_POSITION, so a fragment without arguments
	 * shows the photo tips.
	 */
	private var position = 0
	private var reportType = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// requireArguments throws when arguments are null, so this check keeps the defaults
		// instead of crashing.
		if (arguments != null) {
			position = requireArguments().getInt("com.eldavel.argsInstance")
			reportType = requireArguments().getInt(ARGS_REPORT_TYPE)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// This starting value covers any code not listed below, so type 1 gets the traffic
		// management plan image.
		var drawableRes = com.eldavel.R.drawable.tips_traffic_management_plant
		when (reportType) {
			ARG_TYPE_PHOTO_POSITION -> {
				drawableRes = com.eldavel.R.drawable.tips_bag
			}
			ARG_TYPE_SAFETY -> {
				drawableRes = com.eldavel.R.drawable.tips_safety_vest
			}
			ARG_TYPE_TRAFFIC_MANAGEMENT_PLAN -> {
				drawableRes = com.eldavel.R.drawable.tips_traffic_management_plant
			}
			ARG_TYPE_WEATHER -> {
				drawableRes = com.eldavel.R.drawable.tips_weather
			}
		}
		binding.tipsImageView.setImageResource(drawableRes)

		// There is no weather branch here, so type 4 and any unknown code fall to else and get the
		// safety hazard title.
		binding.titleTextView.text = when (reportType) {
			ARG_TYPE_PHOTO_POSITION -> {
				getString(com.eldavel.R.string.how_to_get_good_photos)
			}
			ARG_TYPE_SAFETY -> {
				getString(com.eldavel.R.string.safety_tips_while_photography)
			}
			ARG_TYPE_TRAFFIC_MANAGEMENT_PLAN -> {
				getString(com.eldavel.R.string.traffic_management_plans)
			}
			else -> {
				getString(com.eldavel.R.string.safety_hazard_description)
			}
		}

		// There is no traffic plan branch here, so type 3 and any unknown code get the text about
		// potential danger.
		binding.descTextView.text = when (reportType) {
			ARG_TYPE_PHOTO_POSITION -> {
				getString(com.eldavel.R.string.get_the_full_picture)
			}
			ARG_TYPE_SAFETY -> {
				getString(com.eldavel.R.string.wear_a_highvisibility_vest)
			}
			ARG_TYPE_WEATHER -> {
				getString(com.eldavel.R.string.although_these_can_be_inconvenient_for_work)
			}
			else -> {
				getString(com.eldavel.R.string.to_include_information_about_any_potential_danger)
			}

		}

	}
}
