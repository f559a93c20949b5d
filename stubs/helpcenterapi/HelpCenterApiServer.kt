// Stand-in for the help-center API behind ZendeskService (a hosted help desk, not reachable here): a small
// HTTP server on this machine's loopback holding help articles in memory and answering the category's
// article list and the article search from them. The app is pointed at it through the system property
// "helpcenter.api.url".
package helpcenterapi

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicLong

class HelpCenterApiServer {

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val nextId = AtomicLong(360000000001)

    /** Articles held, each a JSON object as the app's FAQ reads it. */
    val articles = mutableListOf<Map<String, Any?>>()

    val url: String get() = "http://127.0.0.1:${server.address.port}/api/v2/help_center/"

    /** Adds an article to a category (the app lists category 360002246213). */
    fun addArticle(title: String, body: String, categoryId: Long = 360002246213): Map<String, Any?> {
        val id = nextId.getAndIncrement()
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(Date())
        val article = mapOf("id" to id, "url" to "${url}en-us/articles/$id.json", "html_url" to "${url}articles/$id",
            "author_id" to 1, "comments_disabled" to true, "draft" to false, "promoted" to false,
            "position" to articles.size, "vote_sum" to 0, "vote_count" to 0, "section_id" to categoryId,
            "created_at" to now, "updated_at" to now, "edited_at" to now, "name" to title, "title" to title,
            "source_locale" to "en-us", "locale" to "en-us", "outdated" to false, "outdated_locales" to listOf<String>(),
            "user_segment_id" to null, "permission_group_id" to 1, "label_names" to listOf<String>(), "body" to body)
        synchronized(this) { articles.add(article) }
        return article
    }

    fun start(): HelpCenterApiServer {
        server.createContext("/api/v2/help_center/") { handle(it) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /**
     * Every match comes back on one page whatever its size, whereas Zendesk splits lists into
     * pages of per_page items.
     */
    private fun page(key: String, list: List<Map<String, Any?>>) = mapOf("count" to list.size, "next_page" to null,
        "page" to 1, "page_count" to 1, "per_page" to 30, "previous_page" to null, key to list,
        "sort_by" to "position", "sort_order" to "asc")

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v2/help_center/").trim('/')
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val category = Regex("en-us/categories/(\\d+)/articles\\.json").matchEntire(path)
        val (code, body) = synchronized(this) {
            when {
                // Every request without an Authorization header gets 401 here, though Zendesk
                // serves public help-center articles and search to anonymous callers.
                exchange.requestHeaders.getFirst("Authorization").isNullOrBlank() ->
                    401 to mapOf("error" to "Couldn't authenticate you")
                exchange.requestMethod != "GET" -> 405 to mapOf("error" to "Method not allowed")
                category != null ->
                    200 to page("articles", articles.filter { it["section_id"] == category.groupValues[1].toLong() })
                path == "articles/search.json" -> {
                    val words = query["query"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
                    if (words.isEmpty()) 400 to mapOf("error" to "Missing query")
                    else 200 to page("results", articles.filter { a ->
                        words.all { w -> "${a["title"]} ${a["body"]}".lowercase().contains(w) }
                    })
                }
                else -> 404 to mapOf("error" to "InvalidEndpoint")
            }
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Starts a server and points the app at it. */
        fun startForApp(): HelpCenterApiServer = HelpCenterApiServer().start().also {
            System.setProperty("helpcenter.api.url", it.url)
        }
    }
}
