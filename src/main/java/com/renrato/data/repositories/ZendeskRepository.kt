/*
 * Fetches FAQ results from ZendeskService, wrapping each call in apiRequest inherited from
 * SafeApiRequest.
 */
package com.renrato.data.repositories

import com.renrato.data.network.SafeApiRequest
import com.renrato.data.network.ZendeskService
import com.renrato.data.network.responses.FAQResponse

class ZendeskRepository(private val zendeskService: ZendeskService): SafeApiRequest() {

    /**
     * Both calls pass the same fixed string as the service's first argument; searchFAQ also passes
     * the search text.
     */
    suspend fun getAllFAQ(): FAQResponse = apiRequest { zendeskService.getAllFAQ("anVzdGluQG15Y3ViaWkuY29tL3Rva2VuOjZSZHlTZVFxSHBQZEk4clZFTDdTZjRNME1rVlYzYUkzN1J4TDFNTHE=")}

    suspend fun searchFAQ(searchText: String): FAQResponse = apiRequest { zendeskService.searchFAQ("anVzdGluQG15Y3ViaWkuY29tL3Rva2VuOjZSZHlTZVFxSHBQZEk4clZFTDdTZjRNME1rVlYzYUkzN1J4TDFNTHE=", searchText)}


}
