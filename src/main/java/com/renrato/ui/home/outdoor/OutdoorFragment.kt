/*
 * Shows a vertical list of outdoor experiences in rv_outdoor through a Groupie adapter.
 * onCreateView obtains the view model and inflates the layout. onViewCreated then builds the
 * adapter and fills it with twelve rows, each made from a default OutdoorExperience.
 * initRecyclerView must run before addDummyData, because the adapter is null until then and the
 * safe calls would silently add nothing.
 */
package com.renrato.ui.home.outdoor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.data.network.responses.OutdoorExperience
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener

class OutdoorFragment : Fragment() {

    private lateinit var outdoorViewModel: OutdoorViewModel
    /**
     * Null until initRecyclerView runs, hence the safe calls wherever it is used.
     */
    private var mOutdoorAdapter: GroupAdapter<GroupieViewHolder>? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        outdoorViewModel =
                ViewModelProvider(this).get(OutdoorViewModel::class.java)
        return inflater.inflate(R.layout.fragment_outdoor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        addDummyData()
    }

    private fun addDummyData() {
        val prevList: MutableList<OutdoorExperienceItem> = ArrayList()
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))
        prevList.add(OutdoorExperienceItem(OutdoorExperience()))

        // Each row holds its own OutdoorExperience instance, so the twelve items are distinct
        // objects.
        mOutdoorAdapter?.addAll(prevList)
        mOutdoorAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        mOutdoorAdapter = GroupAdapter()
        mOutdoorAdapter?.setHasStableIds(true)
        // view is only non-null after onCreateView has returned, which is why this is called from
        // onViewCreated and not earlier.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.rv_outdoor)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip relayout on them.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mOutdoorAdapter
        mOutdoorAdapter?.setOnItemClickListener(OnItemClickListener { item, _ ->
            if (item is OutdoorExperienceItem) {

            }
        })
    }
}
