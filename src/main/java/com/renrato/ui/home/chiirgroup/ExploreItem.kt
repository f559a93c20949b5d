/*
 * Binds one Group into a row of an explore list and lets the user join it from that row. bind
 * turns the member count into a short label, hands the Group to the row's data binding, wires the
 * add button and loads the group photo with Glide. A tap on the add button runs joinGroup in a
 * main-thread coroutine through the injected GroupRepository. On success it changes the same Group
 * object in place and calls notifyChanged, so Groupie rebinds the row and bind rebuilds the label
 * from the new count. The server's message, or the error's message, is shown as a toast.
 */
package com.renrato.ui.home.chiirgroup

import android.content.Context

import com.bumptech.glide.Glide
import com.renrato.R
import com.renrato.data.network.responses.Group
import com.renrato.data.repositories.GroupRepository
import com.renrato.databinding.RowExploreBinding
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import com.renrato.util.format
import com.renrato.util.toast
import com.google.android.material.imageview.ShapeableImageView
import com.xwray.groupie.databinding.BindableItem

import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class ExploreItem(
    val chiirGroup: Group,
    val context: Context
) : BindableItem<RowExploreBinding>(), KodeinAware {
    /**
     * The cast needs the application object to implement KodeinAware; the container is taken from
     * the application context, not from the row's own context.
     */
    override val kodein: Kodein = (context.applicationContext as KodeinAware).kodein
    /**
     * Kodein's by instance() resolves lazily, so the repository is looked up on first use in
     * joinGroup, not when the item is built.
     */
    val groupRepository: GroupRepository by instance()

    override fun bind(viewBinding: RowExploreBinding, position: Int) {
        // Counts of 1000 or more are shown in thousands, e.g. 1500 gives 1500 / 1000.0 = 1.5,
        // which format() turns into text before "k" is added; 999 stays "999".
        chiirGroup.strGroupMember = if (chiirGroup.total_group_members >= 1000)
            (chiirGroup.total_group_members / 1000.toDouble()).format().toString() + "k"
        else
            chiirGroup.total_group_members.toString()

        viewBinding.chiirgroup = chiirGroup

        viewBinding.cvAdd.setOnClickListener {
            // Only non-members trigger a join. The !! means is_member_of_group has to be non-null
            // by the time the button is tapped.
            if (!chiirGroup.is_member_of_group!!) {
                joinGroup(chiirGroup, position)
            }
        }

        Glide.with(viewBinding.root.context)
            .load(chiirGroup.group_photo)
            .fitCenter()
            .placeholder(R.drawable.ic_group_placeholder)
            .into(viewBinding.root.findViewById<ShapeableImageView>(R.id.shapeableImageView))
    }

    override fun getLayout(): Int {
        return R.layout.row_explore
    }

    /**
     * The chiirGroup parameter is the same object the row binds, so the changes made here show up
     * on the next bind.
     */
    private fun joinGroup(chiirGroup: Group, position: Int) {
        Coroutines.main {
            try {
                val responseBody = groupRepository.joinGroup(chiirGroup.id)
                // The local counts change only after joinGroup returns without throwing, so a
                // failed request leaves the row as it was.
                chiirGroup.apply {
                    is_member_of_group = true
                    total_group_members = total_group_members + 1
                }
                // notifyChanged runs before the body is parsed. If the JSON parse below fails, the
                // row already shows the joined state and only the toast reports the error.
                notifyChanged()
                // The body has to be a JSON object with a string "message"; otherwise JSONObject
                // or getString throws, and the Throwable branch handles it.
                val jsonObject = JSONObject(responseBody.string())
                val message = jsonObject.getString("message")
                showToast(message)
            } catch (e: ApiException) {
                Logger.dump(e)
                showToast(e.message!!)
            } catch (e: NoInternetException) {
                Logger.dump(e)
                showToast(e.message!!)
            } catch (e: Throwable) {
                Logger.dump(e)
                // Some throwables carry no message, so toString() keeps the toast from being
                // empty.
                showToast(e.message ?: e.toString())
            }
        }
    }

    private fun showToast(message: String) {
        context.toast(message)
    }
}
