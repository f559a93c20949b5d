/*
 * Shows the friends screen: a toolbar with an up arrow over a list backed by a Groupie adapter.
 * onCreate sets the layout and toolbar, builds the adapter, and then fills it. The filling step
 * goes through the nullable adapter, so if it ran before initRecyclerView it would add nothing and
 * raise no error.
 */
package com.renrato.ui.home.more.myaccount

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.ui.BaseActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class MyFriendActivity : BaseActivity() {

    /**
     * Assigned only in initRecyclerView; every other use goes through safe calls.
     */
    private var mMyFriendAdapter: GroupAdapter<GroupieViewHolder>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_friend)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        initRecyclerView()
        addDummyData()
    }

    private fun addDummyData() {
        val items: MutableList<Item<*>> = ArrayList()
        mMyFriendAdapter?.addAll(items)
        mMyFriendAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        mMyFriendAdapter = GroupAdapter()
        // Stable ids let the RecyclerView match rows across notifyDataSetChanged calls instead of
        // treating every row as new.
        mMyFriendAdapter?.setHasStableIds(true)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_my_friend)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Tells the RecyclerView that content changes never alter its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mMyFriendAdapter

        mMyFriendAdapter?.setOnItemClickListener { item, _ ->
            when (item) {
                is MyFriendItem -> {

                }
            }
        }
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and is handled as a back press; every
     * other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

}
