/*
 * Shows a vertical list of swag rows and opens the swag detail screen when a row is tapped.
 * onCreate sets up the toolbar with an up arrow and no title. It then has to call initRecyclerView
 * before addDummyData, because addDummyData reaches the adapter through safe calls and would add
 * nothing while it is still null. A tap on any SwagOfferingsItem starts SwagDetailActivity with an
 * Intent that carries no extras.
 */
package com.renrato.ui.home.swag

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R
import com.renrato.data.network.responses.Swag
import com.renrato.ui.BaseActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class SwagOfferingsActivity : BaseActivity() {

    private var swagAdapter : GroupAdapter<GroupieViewHolder>? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swag_offerings)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        initRecyclerView()
        addDummyData()
    }

    /**
     * Fills the list with ten rows, each wrapping a default-constructed Swag, and adds them to the
     * adapter in a single addAll call.
     */
    private fun addDummyData() {
        val dummySwag : MutableList<SwagOfferingsItem> = ArrayList()
        dummySwag.add(SwagOfferingsItem(Swag()))
        dummySwag.add(SwagOfferingsItem(Swag()))
        dummySwag.add(SwagOfferingsItem(Swag()))
        dummySwag.add(SwagOfferingsItem(Swag()))
        dummySwag.add(SwagOfferingsItem(Swag()))
        dummySwag.add(SwagOfferingsItem(Swag()))
        dummySwag.add(SwagOfferingsItem(Swag()))
        dummySwag.add(SwagOfferingsItem(Swag()))
        dummySwag.add(SwagOfferingsItem(Swag()))
        dummySwag.add(SwagOfferingsItem(Swag()))
        swagAdapter?.addAll(dummySwag)
        swagAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {

        swagAdapter = GroupAdapter()
        // Stable ids must be turned on before the adapter is attached further down, because
        // RecyclerView rejects this change once the adapter has registered observers.
        swagAdapter!!.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.rv_swag_offerings).apply {
            layoutManager = LinearLayoutManager(this@SwagOfferingsActivity)
            // Tells RecyclerView that adding or changing rows does not change its own size, so it
            // can skip a full layout pass.
            setHasFixedSize(true)
            adapter = swagAdapter
        }
        swagAdapter!!.setOnItemClickListener { item, view ->
            when(item){
                is SwagOfferingsItem->{
                    val swagDetailsActivity = Intent(this@SwagOfferingsActivity, SwagDetailActivity::class.java)
                    startActivity(swagDetailsActivity)
                }
            }

        }

    }


    /**
     * The toolbar's up arrow acts as the back button and the event is reported as handled; every
     * other menu item goes to the default handling.
     */
    override fun onOptionsItemSelected(item : MenuItem) : Boolean {
        when( item.itemId ){
            android.R.id.home-> onBackPressed()
            else-> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
