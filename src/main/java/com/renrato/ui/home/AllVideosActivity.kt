/*
 * Shows a two-column grid of video rows through a Groupie GroupAdapter, with the toolbar's up
 * arrow acting as Back. onCreate builds the adapter in initRecyclerView before filling the list.
 * If that order were reversed, the `?.` calls on the still-null adapter would silently add
 * nothing.
 */
package com.renrato.ui.home

import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrato.R
import com.renrato.data.network.responses.Video
import com.renrato.ui.BaseActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class AllVideosActivity : BaseActivity() {

    private var mAllVideosAdapter: GroupAdapter<GroupieViewHolder>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_videos)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        initRecyclerView()

        addDummyData()
    }

    /**
     * This fills the grid with twelve VideoItems, each wrapping a default-constructed Video.
     */
    private fun addDummyData() {
        val videoItemList = ArrayList<VideoItem>()
        videoItemList.add(VideoItem(Video()))
        videoItemList.add(VideoItem(Video()))
        videoItemList.add(VideoItem(Video()))
        videoItemList.add(VideoItem(Video()))
        videoItemList.add(VideoItem(Video()))
        videoItemList.add(VideoItem(Video()))
        videoItemList.add(VideoItem(Video()))
        videoItemList.add(VideoItem(Video()))
        videoItemList.add(VideoItem(Video()))
        videoItemList.add(VideoItem(Video()))
        videoItemList.add(VideoItem(Video()))
        videoItemList.add(VideoItem(Video()))
        mAllVideosAdapter?.addAll(videoItemList)
        mAllVideosAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        mAllVideosAdapter = GroupAdapter()
        // Stable ids are requested before the adapter is attached to the RecyclerView, because
        // RecyclerView refuses to change this setting once the adapter has registered observers.
        mAllVideosAdapter?.setHasStableIds(true)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_my_friend)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        // Fixed size tells RecyclerView that changes to its items don't change its own dimensions,
        // so it can skip relayout of itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mAllVideosAdapter
        mAllVideosAdapter?.setOnItemClickListener { item, _ ->
            if (item is VideoItem) {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow, enabled in onCreate, is handled as a Back press, and returning true
            // consumes the event.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
