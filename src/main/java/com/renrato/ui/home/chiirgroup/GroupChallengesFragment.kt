/*
 * Shows a vertical list of GroupChallengeItem rows in rv_group_challenge. onCreateView inflates
 * the layout. onActivityCreated then gets the view model, builds the adapter and fills it, in that
 * order, because filling goes through the nullable adapter field. The rows come from
 * GroupChallenge objects built with no arguments rather than from the view model.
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
import com.renrato.data.network.responses.GroupChallenge
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class GroupChallengesFragment : Fragment() {
    private lateinit var viewModel: GroupChallengesViewModel
    companion object {
        fun newInstance() = GroupChallengesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
      return inflater.inflate(R.layout.fragment_group_challenges, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(GroupChallengesViewModel::class.java)
        // initRecyclerView must run before addDummyData. Before it runs, mGroupChallengeAdapter is
        // null and the safe calls there would drop every row without an error.
        initRecyclerView()
        addDummyData()
    }

    /**
     * Builds twelve GroupChallengeItem rows, each from its own GroupChallenge made with the
     * no-argument constructor, and adds them to the adapter in one call.
     */
    private fun addDummyData() {
        val groupChallengeList = mutableListOf<GroupChallengeItem>()
        groupChallengeList.apply {
            add(GroupChallengeItem(GroupChallenge()))
            add(GroupChallengeItem(GroupChallenge()))
            add(GroupChallengeItem(GroupChallenge()))
            add(GroupChallengeItem(GroupChallenge()))
            add(GroupChallengeItem(GroupChallenge()))
            add(GroupChallengeItem(GroupChallenge()))
            add(GroupChallengeItem(GroupChallenge()))
            add(GroupChallengeItem(GroupChallenge()))
            add(GroupChallengeItem(GroupChallenge()))
            add(GroupChallengeItem(GroupChallenge()))
            add(GroupChallengeItem(GroupChallenge()))
            add(GroupChallengeItem(GroupChallenge()))
        }
        mGroupChallengeAdapter?.addAll(groupChallengeList)
        mGroupChallengeAdapter?.notifyDataSetChanged()
    }

    /**
     * Null until initRecyclerView runs, which is why every use goes through a safe call.
     */
    private var mGroupChallengeAdapter: GroupAdapter<GroupieViewHolder>? = null
    private fun initRecyclerView() {
        mGroupChallengeAdapter = GroupAdapter()
        // RecyclerView refuses setHasStableIds once the adapter has observers, so this has to come
        // before the adapter is attached below.
        mGroupChallengeAdapter?.setHasStableIds(true)
        // view!! needs onCreateView to have returned a view already, which holds by the time
        // onActivityCreated runs.
        view!!.findViewById<RecyclerView>(R.id.rv_group_challenge).apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            adapter = mGroupChallengeAdapter
        }
        mGroupChallengeAdapter?.setOnItemClickListener { item, _ ->
            if (item is GroupChallengeItem) {
            }
        }
    }

}
