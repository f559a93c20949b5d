/*
 * A Groupie list row that shows one searched group with a circular image and lets the user join it
 * by tapping the info icon. bind hands the group to the data binding, wires the tap and loads the
 * image. joinGroup calls the repository on the main coroutine, then updates the group's membership
 * flag and member count in place and calls notifyChanged so the row rebinds. The repository comes
 * from the application's Kodein container, so the application context must implement KodeinAware.
 * Each join attempt ends in a toast, carrying either the server's message or the error's.
 */
package com.renrato.ui.home.chiirgroup

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.renrato.R
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.data.repositories.GroupRepository
import com.renrato.databinding.RowSearchGroupBinding
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import com.renrato.util.toast
import com.xwray.groupie.databinding.BindableItem
import kotlinx.android.synthetic.main.row_search_group.view.*
import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class SearchGroupItem(
    val chiirGroup: ChiirGroup,
    val context: Context
) :
    BindableItem<RowSearchGroupBinding>(), KodeinAware {
    override val kodein: Kodein = (context.applicationContext as KodeinAware).kodein
    /**
     * Resolved lazily from the container on first access, which is the first join tap.
     */
    val groupRepository: GroupRepository by instance()


    override fun bind(viewBinding: RowSearchGroupBinding, position: Int) {
        viewBinding.chiirgroup = chiirGroup
        viewBinding.root.run {
            iv_info.setOnClickListener { joinGroup(chiirGroup, position) }
            Glide.with(viewBinding.root.context)
                .load(chiirGroup.profile_image)
                .fitCenter()
                .transform(CircleCrop())
                .placeholder(R.drawable.ic_group_placeholder)
                .into(shapeableImageView)
        }
    }

    private fun joinGroup(chiirGroup: ChiirGroup, position: Int) {
        Coroutines.main {
            try {
                val returnedValue = groupRepository.joinGroup(chiirGroup.id)
                // The local group is changed only after the repository call returns without
                // throwing, so a failed join leaves the flag and count as they were.
                chiirGroup.is_member_of_group = true
                // For example, a group showing 12 members now shows 13.
                chiirGroup.total_member += 1
                notifyChanged()
                // The response body is read as JSON and its "message" string is shown; a missing
                // key throws JSONException, which the last catch turns into a toast.
                showToast(JSONObject(returnedValue.string()).getString("message"))
            } catch (e: ApiException) {
                Logger.dump(e)
                showToast(e.message!!)
            } catch (e: NoInternetException) {
                Logger.dump(e)
                showToast(e.message!!)
            } catch (e: Throwable) {
                Logger.dump(e)
                // Falls back to the exception's text when it has no message.
                showToast(e.message ?: e.toString())
            }
        }
    }

    private fun showToast(message: String) {
        context.toast(message)
    }

    override fun getLayout(): Int {
        return R.layout.row_search_group
    }
}
