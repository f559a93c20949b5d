// Stand-in for Facebook's Graph API (graph.facebook.com, not reachable here): a small HTTP server on this
// machine's loopback keeping Facebook accounts and their access tokens in memory, answering GET /{version}/me
// with the fields asked for, read from the account the access token belongs to. The Facebook SDK builds its
// Graph addresses as "https://graph." + FacebookSdk.getFacebookDomain(); startForApp() sets that domain to
// DOMAIN and has this JVM's https addresses on graph.DOMAIN answered by the server named in the system
// property "facebook.graph.url" (other https hosts are unknown, as they are on this machine).
package facebookapi

import com.facebook.FacebookSdk
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLStreamHandler
import java.net.UnknownHostException
import java.util.UUID

class FacebookGraphServer {

    class Account(val id: String, val firstName: String, val lastName: String, val email: String?, val token: String)

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Accounts by access token. */
    val accounts = mutableMapOf<String, Account>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** A Facebook user who has granted the app a token (email null: the user withheld it). */
    fun addAccount(firstName: String, lastName: String, email: String?): Account = synchronized(this) {
        Account((100000 + accounts.size).toString(), firstName, lastName, email, UUID.randomUUID().toString().replace("-", ""))
            .also { accounts[it.token] = it }
    }

    fun start(): FacebookGraphServer {
        server.createContext("/") { handle(it) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val account = synchronized(this) { accounts[query["access_token"]] }
        val (code, body) = when {
            // Only /{version}/me is served. Any other node the Graph API answers, such as a user
            // id, gets this 400 error here.
            !exchange.requestURI.path.matches(Regex("/v[\\d.]+/me")) ->
                400 to error("Unknown path components: ${exchange.requestURI.path}", 2500)
            account == null -> 400 to error("Invalid OAuth access token.", 190)
            else -> {
                // Only these five fields can come back. A field such as picture, which Graph
                // answers with an object holding the image data, is dropped from the reply instead
                // of being filled in.
                val values = mapOf("id" to account.id, "first_name" to account.firstName, "last_name" to account.lastName,
                    "name" to "${account.firstName} ${account.lastName}", "email" to account.email)
                // "picture.type(large)" asks for the field "picture" with modifiers; fields without a value are left out.
                200 to (query["fields"] ?: "id,name").split(',').map { it.substringBefore('.').substringBefore('{') }
                    .mapNotNull { f -> values[f]?.let { f to it } }.toMap()
            }
        }
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun error(message: String, code: Int) =
        mapOf("error" to mapOf("message" to message, "type" to "OAuthException", "code" to code))

    /** Sends https://graph.DOMAIN/... to the server in "facebook.graph.url" over plain HTTP. */
    private object GraphHandler : URLStreamHandler() {
        override fun openConnection(u: URL): URLConnection {
            val target = System.getProperty("facebook.graph.url")
            if (u.host != "graph.$DOMAIN" || target == null) throw UnknownHostException(u.host)
            return GraphConnection(u, URL(target + u.file).openConnection() as HttpURLConnection)
        }
    }

    /**
     * The SDK sets chunked streaming on every Graph connection, which Android's connection ignores for a GET but
     * the JDK's turns into writing a request body (and fails); this connection leaves it out and hands the rest on.
     */
    private class GraphConnection(url: URL, private val inner: HttpURLConnection) : HttpURLConnection(url) {
        private fun ready(): HttpURLConnection = inner.also {
            if (!connected) {
                it.requestMethod = method; it.doOutput = doOutput; it.connectTimeout = connectTimeout; it.readTimeout = readTimeout
                connected = true
            }
        }
        override fun setChunkedStreamingMode(chunklen: Int) = Unit
        override fun setRequestProperty(key: String, value: String?) = inner.setRequestProperty(key, value)
        override fun addRequestProperty(key: String, value: String?) = inner.addRequestProperty(key, value)
        override fun connect() = ready().connect()
        override fun disconnect() = inner.disconnect()
        override fun usingProxy() = false
        override fun getOutputStream(): OutputStream = ready().outputStream
        override fun getInputStream(): InputStream = ready().inputStream
        override fun getErrorStream(): InputStream? = ready().errorStream
        override fun getResponseCode() = ready().responseCode
        override fun getHeaderField(name: String?): String? = ready().getHeaderField(name)
        override fun getHeaderField(n: Int): String? = ready().getHeaderField(n)
        override fun getHeaderFieldKey(n: Int): String? = ready().getHeaderFieldKey(n)
    }

    companion object {
        const val DOMAIN = "facebook.test"

        /** Starts a server and points the Facebook SDK's Graph requests at it. */
        fun startForApp(): FacebookGraphServer = FacebookGraphServer().start().also {
            System.setProperty("facebook.graph.url", it.url)
            // The factory can be set once per JVM; a factory set earlier reads the same property.
            runCatching { URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") GraphHandler else null } }
            FacebookSdk.setFacebookDomain(DOMAIN)
        }
    }
}
