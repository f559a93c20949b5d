/*
 * Binding adapter that writes a user's first and last name from LiveData into a TextView.
 */
package com.renrato.ui.home.more

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.renrato.data.db.entities.User
import com.renrato.util.removeNullFromString

@BindingAdapter("nameOfTheUser")
fun setNameOfTheUser(textView: TextView, liveDataUser: LiveData<User>) {

    // Does nothing while the LiveData is empty. trim removes the joining space if either part is
    // blank.
    liveDataUser.value?.let { user ->
        textView.text = ("${user.first_name.removeNullFromString()} ${user.last_name.removeNullFromString()}").trim()
    }

}
