/*
 * Shows group members in a vertical RecyclerView backed by a Groupie adapter. When the activity is
 * created, the fragment obtains its ViewModel, sets up the list and then fills it. The adapter
 * field is only created during setup, so filling must come after it.
 */
package com.renrato.ui.home.chiirgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class GroupMemberFragment : Fragment() {

    companion object {
        fun newInstance() = GroupMemberFragment()
    }

    private lateinit var viewModel: GroupMemberViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_group_member, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(GroupMemberViewModel::class.java)

        // TODO: Use the ViewModel

        initRecyclerView()

        // Must follow initRecyclerView, because until then the adapter is null and the safe calls
        // would silently skip the update.
        addDummyData()


    }

    private fun addDummyData() {
        // The list starts empty and nothing is added to it, so the adapter receives no rows.
        val list = ArrayList<Item<GroupieViewHolder>>()

        mGroupDetailAdapter?.addAll(list)


        mGroupDetailAdapter?.notifyDataSetChanged()
    }

    private var mGroupDetailAdapter: GroupAdapter<GroupieViewHolder>? = null
    private fun initRecyclerView() {

        mGroupDetailAdapter = GroupAdapter()
        mGroupDetailAdapter?.setHasStableIds(true)
        // The view is non-null here because onActivityCreated runs after onCreateView has returned
        // the inflated layout.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.rv_group_member)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mGroupDetailAdapter

        mGroupDetailAdapter?.setOnItemClickListener{ item, _ ->
            if(item is GroupChallengeItem){

            }
        }
    }

}
