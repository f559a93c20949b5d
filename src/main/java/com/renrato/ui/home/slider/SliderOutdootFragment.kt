/*
 * Shows a horizontally scrolling list built in code, with no layout file. onCreateView creates a
 * RecyclerView that fills its parent and attaches the fragment's single GroupAdapter.
 * onViewCreated then fills that adapter with three items, each wrapping a default
 * OutdoorExperience. Because the adapter is a field, it outlives view recreation, and each
 * onViewCreated replaces its contents.
 */
package com.renrato.ui.home.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.data.network.responses.OutdoorExperience
import com.renrato.ui.home.HomeOutdoorExperienceItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * newInstance writes under these keys and onCreate reads them, so both sides must use the same
 * constants.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Slider page with the outdoor experiences, shown as a horizontal row of
 * HomeOutdoorExperienceItem cards. The two optional arguments are kept for callers that use
 * newInstance.
 */
class SliderOutdootFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Created once with the fragment and attached to every RecyclerView that onCreateView builds.
     */
    private val outdoorAdapter = GroupAdapter<GroupieViewHolder>()

    companion object {
        fun newInstance(param1: String, param2: String) = SliderOutdootFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was built without newInstance, which leaves both
        // fields null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The false argument keeps normal left-to-right item order rather than a reversed
            // layout.
            layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = outdoorAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same default experiences OutdoorFragment lists, until a source for them exists.
        outdoorAdapter.update(List(3) { HomeOutdoorExperienceItem(OutdoorExperience()) })
    }
}
