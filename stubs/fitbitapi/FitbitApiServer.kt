// Stand-in for the Fitbit Web API behind FitbitService (not reachable here): a small HTTP server on this
// machine's loopback keeping Fitbit accounts, authorization codes, tokens and logged activities in memory
// and answering from them. Its oauth2/authorize stands in for the sign-in page: it grants a code and
// redirects to the redirect_uri with it. The app is pointed at it through the system property
// "fitbit.api.url".
package fitbitapi

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID

class FitbitApiServer {

    class Account(val encodedId: String, val fullName: String) {
        /** Activities logged, each a JSON object as the app reads "activityLog". */
        val activities = mutableListOf<Map<String, Any?>>()
    }

    private class Grant(val account: Account, val scope: String)

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val codes = mutableMapOf<String, Grant>()
    private val accessTokens = mutableMapOf<String, Grant>()
    private val refreshTokens = mutableMapOf<String, Grant>()
    private var nextLogId = 1000L

    /** Fitbit accounts by encoded id. */
    val accounts = mutableMapOf<String, Account>()

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun addAccount(fullName: String): Account = synchronized(this) {
        Account(UUID.randomUUID().toString().take(6).uppercase(), fullName).also { accounts[it.encodedId] = it }
    }

    fun start(): FitbitApiServer {
        server.createContext("/") { handle(it) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun token() = UUID.randomUUID().toString().replace("-", "")

    private fun issueTokens(grant: Grant): Map<String, Any?> {
        val access = token().also { accessTokens[it] = grant }
        val refresh = token().also { refreshTokens[it] = grant }
        // expires_in reports 28800 seconds, yet this stub never expires an access token; Fitbit
        // stops accepting one once that time has passed.
        return mapOf("access_token" to access, "refresh_token" to refresh, "expires_in" to 28800,
            "scope" to grant.scope, "token_type" to "Bearer", "user_id" to grant.account.encodedId)
    }

    private fun error(code: Int, type: String, message: String) =
        code to mapOf("success" to false, "errors" to listOf(mapOf("errorType" to type, "message" to message)))

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val form = parseForm(raw) + parseForm(exchange.requestURI.rawQuery ?: "")
        val auth = exchange.requestHeaders.getFirst("Authorization") ?: ""
        var location: String? = null
        val (code, body) = synchronized(this) {
            val bearer = accessTokens[auth.removePrefix("Bearer ")]
            when ("${exchange.requestMethod} $path") {
                // The sign-in page: the account named by "user" (or a new one) approves the scope asked for.
                "GET oauth2/authorize" -> {
                    val account = form["user"]?.let { accounts[it] } ?: addAccount("Fitbit User")
                    val redirect = form["redirect_uri"]
                    // Any non-empty client_id and redirect_uri pass here; Fitbit rejects a
                    // client_id it has not registered or a redirect_uri that differs from the
                    // registered one.
                    if (redirect.isNullOrEmpty() || form["client_id"].isNullOrEmpty()) error(400, "invalid_request", "Missing client_id or redirect_uri")
                    else {
                        val granted = token().also { codes[it] = Grant(account, form["scope"].orEmpty()) }
                        location = "$redirect?code=${URLEncoder.encode(granted, "UTF-8")}"
                        302 to mapOf("code" to granted)
                    }
                }
                "POST oauth2/token" -> when {
                    // Any Basic credentials are accepted; Fitbit checks the client id and secret
                    // they carry.
                    !auth.startsWith("Basic ") -> error(401, "invalid_client", "Authorization header required")
                    form["grant_type"] == "authorization_code" ->
                        codes.remove(form["code"])?.let { 200 to issueTokens(it) }
                            ?: error(400, "invalid_grant", "Authorization code invalid: ${form["code"]}")
                    form["grant_type"] == "refresh_token" ->
                        refreshTokens.remove(form["refresh_token"])?.let { 200 to issueTokens(it) }
                            ?: error(400, "invalid_grant", "Refresh token invalid: ${form["refresh_token"]}")
                    else -> error(400, "unsupported_grant_type", "Unsupported grant_type")
                }
                "POST oauth2/revoke" -> {
                    val t = form["token"]
                    val grant = refreshTokens.remove(t) ?: accessTokens.remove(t)
                    grant?.let { g -> accessTokens.values.removeAll { it === g }; refreshTokens.values.removeAll { it === g } }
                    200 to mapOf<String, Any?>()
                }
                "GET 1/user/-/profile.json" -> bearer?.let {
                    val names = it.account.fullName.split(' ')
                    200 to mapOf("user" to mapOf("encodedId" to it.account.encodedId, "fullName" to it.account.fullName,
                        "firstName" to names.first(), "displayName" to names.first(), "avatar" to ""))
                } ?: error(401, "invalid_token", "Access token invalid")
                "POST 1/user/-/activities.json" -> when {
                    bearer == null -> error(401, "invalid_token", "Access token invalid")
                    // Only startTime and date are required here; Fitbit also requires
                    // durationMillis, and activityId or activityName.
                    form["startTime"].isNullOrEmpty() || form["date"].isNullOrEmpty() ->
                        error(400, "validation", "startTime and date are required")
                    else -> {
                        val log = mapOf("logId" to nextLogId++, "activityId" to form["activityId"]?.toInt(),
                            "calories" to form["manualCalories"]?.toInt(), "startTime" to form["startTime"],
                            "startDate" to form["date"], "duration" to form["durationMillis"]?.toLong(),
                            "distance" to form["distance"]?.toDouble(), "distanceUnit" to form["distanceUnit"])
                        bearer.account.activities.add(log)
                        201 to mapOf("activityLog" to log)
                    }
                }
                else -> error(404, "not_found", "The API you are requesting could not be found.")
            }
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        location?.let { exchange.responseHeaders.add("Location", it) }
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(s: String): Map<String, String> = s.split('&').filter { '=' in it }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    companion object {
        /** Starts a server and points the app at it. */
        fun startForApp(): FitbitApiServer = FitbitApiServer().start().also {
            System.setProperty("fitbit.api.url", it.url)
        }
    }
}
