/*
 * Holds the FAQ list for the help screen. It is first filled with all articles from the Zendesk
 * repository when the view model is created, then replaced by search results when the keyboard's
 * search action fires. Both loads run through Coroutines.main and write to one private
 * MutableLiveData, which is exposed read-only as FAQList. ApiException and NoInternetException are
 * ignored and other errors are logged, so any failure leaves the current list in place.
 */
package com.renrato.ui.home.more.help

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.data.network.responses.FAQ
import com.renrato.data.repositories.ZendeskRepository
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import kotlin.jvm.JvmStatic

class FAQViewModel(
    private var zendeskRepository: ZendeskRepository
) : ViewModel() {

    private var faqList = MutableLiveData<List<FAQ>>()
    val FAQList: LiveData<List<FAQ>>
        get() = faqList
    /**
     * Starts as empty text, which searchFAQ treats as no search.
     */
    var searchText = MutableLiveData("")

    init {
        getAllFAQ()
    }

    private fun getAllFAQ() {
        Coroutines.main {
            try {
                val response = zendeskRepository.getAllFAQ()
                faqList.value = response.articles
            } catch (e: ApiException) {
            } catch (e: NoInternetException) {
            } catch (e: Exception) {
                Logger.dump(e)
            }
        }
    }

    private fun searchFAQ() {
        // A null, empty or whitespace-only query leaves the current list as it is rather than
        // reloading all articles.
        if (searchText.value.isNullOrBlank()) return
        Coroutines.main {
            try {
                val response = zendeskRepository.searchFAQ(searchText.value!!)
                faqList.value = response.results
            } catch (e: ApiException) {
            } catch (e: NoInternetException) {
            } catch (e: Exception) {
                Logger.dump(e)
            }
        }
    }

    val editorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only the search action is consumed; returning false for other actions lets the
            // default handling run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFAQ()
                val imm = v.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                return true
            }
            return false
        }

    }

    companion object {
        /**
         * Lets a data-binding layout pass editorActionListener to an EditText through the
         * onEditorActionListener attribute.
         */
        @BindingAdapter("onEditorActionListener")
        @JvmStatic
        fun bindOnEditorActionListener(
            editText: EditText,
            listener: TextView.OnEditorActionListener
        ) {
            editText.setOnEditorActionListener(listener)
        }
    }
}
