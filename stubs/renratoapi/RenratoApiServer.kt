// Stand-in for the app's API server (RenratoService's backend, not reachable here): a small HTTP
// server on this machine's loopback, keeping accounts, tokens, users and their settings in memory and
// answering from what was stored. Started by the README's start command and by the tests; the app
// is pointed at it through the system property "renrato.api.url".
package renratoapi

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class RenratoApiServer {

    class Request(val method: String, val path: List<String>, val query: Map<String, String>,
                  val body: Map<String, Any?>, val userId: Int?, val list: List<Any?>? = null)

    class Reply(val code: Int, val body: Any?)

    private class Route(val method: String, val pattern: Regex, val handler: (Request, List<String>) -> Reply)

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val routes = mutableListOf<Route>()
    private val nextId = AtomicInteger(1)

    /** Stored users by id, each a JSON object as the app reads it. */
    val users = mutableMapOf<Int, MutableMap<String, Any?>>()
    private val passwords = mutableMapOf<Int, String>()
    private val tokens = mutableMapOf<String, Int>()
    val settings = mutableMapOf<Int, MutableMap<String, Any?>>()
    private val consents = mutableMapOf<Int, MutableMap<String, Any?>>()
    /** Reset requests received, by email. */
    val passwordResets = mutableListOf<String>()

    val skinTones = listOf("#F5D0B0", "#E0AC69", "#C68642", "#8D5524", "#5C3A1E")
    /** The bike models: the app reads model 0 as "none chosen" and model 1 as the Bluetooth one. */
    val models = listOf(listOf(1, "Renrato Bluetooth", "ble"), listOf(2, "Renrato Classic", "classic"))

    val url: String get() = "http://127.0.0.1:${server.address.port}/api/v5/"

    private val stores = mutableMapOf<String, Any>()

    /** A store of the routes of one area, made on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> store(name: String, create: () -> T): T = stores.getOrPut(name, create) as T

    /** The id of a new record of any kind. */
    fun newId(): Int = nextId.getAndIncrement()

    init {
        route("POST", "login") { r, _ -> login(r) }
        route("POST", "users") { r, _ -> signup(r) }
        route("POST", "password_reset") { r, _ -> passwordReset(r) }
        route("GET", "users/avatar_skin_tone") { _, _ ->
            ok(skinTones.mapIndexed { i, c -> mapOf("id" to i + 1, "avatar_skin_tone" to c) })
        }
        route("GET", "renrato_device_list") { _, _ ->
            ok(models.map { mapOf("id" to it[0], "name" to it[1], "type" to it[2], "image_url" to "") })
        }
        route("GET", "users/(\\d+)") { r, g -> own(r, g) { ok(userJson(it)) } }
        route("PUT", "users/(\\d+)") { r, g -> own(r, g) { updateUser(it, r.body) } }
        route("GET", "users/(\\d+)/user_settings") { r, g -> own(r, g) { ok(settingsOf(it)) } }
        route("PUT", "users/(\\d+)/user_settings") { r, g ->
            own(r, g) { id -> settingsOf(id).putAll(r.body); ok(settingsOf(id)) }
        }
        route("GET", "users/(\\d+)/privacy/consent") { r, g ->
            own(r, g) { id -> ok(mapOf("user_privacy_consent" to (consents[id] ?: mapOf("user" to id, "status" to "not_found")))) }
        }
        route("POST", "users/(\\d+)/privacy/consent") { r, g -> own(r, g) { consent(it, r.body) } }
        route("PUT", "users/(\\d+)/privacy/consent") { r, g -> own(r, g) { consent(it, r.body) } }
        route("POST", "users/(\\d+)/device_app_info") { r, g -> own(r, g) { ok(r.body) } }
        route("PUT", "users/(\\d+)/device_hardware_info") { r, g ->
            own(r, g) { id -> users.getValue(id)["device_hardware_info"] = r.body; ok(r.body) }
        }
        homeRoutes()
        progressRoutes()
        groupRoutes()
        accountRoutes()
    }

    /** Adds an endpoint: path is a regex of the part after the base URL, without slashes at its ends. */
    fun route(method: String, path: String, handler: (Request, List<String>) -> Reply) {
        routes.add(Route(method, Regex(path), handler))
    }

    fun start(): RenratoApiServer {
        server.createContext("/api/v5/") { handle(it) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    fun ok(data: Any?, message: String = "Success", code: Int = 200) =
        Reply(code, mapOf("success" to true, "message" to message, "data" to data))

    fun fail(code: Int, message: String) = Reply(code, mapOf("success" to false, "message" to message))

    /** Runs block for the user of the path when the request's token belongs to that user. */
    fun own(r: Request, g: List<String>, block: (Int) -> Reply): Reply {
        val id = g[0].toInt()
        return when {
            r.userId == null -> fail(401, "Authentication credentials were not provided.")
            r.userId != id || id !in users -> fail(403, "You do not have permission to perform this action.")
            else -> block(id)
        }
    }

    fun userJson(id: Int): Map<String, Any?> =
        users.getValue(id) + mapOf("my_renrato" to settingsOf(id)["my_renrato"], "theme" to settingsOf(id)["theme"],
            "avatar_skin_tone_hash" to (users.getValue(id)["avatar_skin_tone"] as? Int)?.let { skinTones.getOrNull(it - 1) })

    /** A new token for a user, as a login would issue. */
    fun tokenFor(id: Int): String = synchronized(this) { issueToken(id) }

    /** The user a token was issued to. */
    fun tokenUser(token: String?): Int? = tokens[token]

    /** Creates an email account as sign-up would, for tests and the start command; returns its id. */
    fun account(email: String, password: String, firstName: String = "Ann", lastName: String = "Lee"): Int =
        synchronized(this) {
            signup(Request("POST", listOf("users"), emptyMap(),
                mapOf("email" to email, "password" to password, "first_name" to firstName, "last_name" to lastName), null))
            users.entries.first { it.value["email"] == email.lowercase() }.key
        }

    fun settingsOf(id: Int): MutableMap<String, Any?> = settings.getOrPut(id) {
        mutableMapOf("is_add_in_public_group" to false, "distance_type" to "miles", "user_key" to "user-$id",
            "reminder_start_time" to 9, "reminder_end_time" to 21, "general_notification" to true, "theme" to "light",
            "group_notifications" to true, "reminder_time_interval" to 60, "is_remind_me" to false,
            "is_fitbit_pull" to false, "fitbit_scope" to "", "is_healthkit_pull" to false, "healthkit_scope" to "",
            "renrato_updates" to true, "is_searchable" to true, "last_login_os" to "android",
            "reminder_days" to listOf<String>(), "distance_formula_popup" to false, "my_renrato" to null)
    }

    private fun login(r: Request): Reply {
        val email = (r.body["email"] as? String)?.trim()?.lowercase()
        val id = users.entries.firstOrNull { it.value["email"] == email }?.key
        if (id == null || passwords[id] != r.body["password"]) return fail(400, "Invalid email or password.")
        return ok(userJson(id) + ("token" to issueToken(id)), "Login successful")
    }

    /** Creates an account; a social sign-in of a known social id or email signs that user in instead. */
    private fun signup(r: Request): Reply {
        val email = (r.body["email"] as? String)?.trim()?.lowercase()
        if (email.isNullOrEmpty()) return fail(400, "Email is required.")
        val social = listOf("facebook_id", "google_id", "apple_id").firstOrNull { r.body[it] != null }
        val existing = users.entries.firstOrNull {
            it.value["email"] == email || (social != null && it.value[social] == r.body[social])
        }?.key
        if (existing != null) {
            if (social == null) return fail(400, "A user with this email already exists.")
            users.getValue(existing)[social] = r.body[social]
            return ok(userJson(existing) + ("token" to issueToken(existing)), "Login successful")
        }
        if (social == null && (r.body["password"] as? String).isNullOrEmpty()) return fail(400, "Password is required.")
        val id = nextId.getAndIncrement()
        users[id] = mutableMapOf("id" to id, "email" to email, "first_name" to r.body["first_name"],
            "last_name" to r.body["last_name"], "user_type" to "user")
        social?.let { users.getValue(id)[it] = r.body[it] }
        (r.body["password"] as? String)?.let { passwords[id] = it }
        (r.body["renrato_updates"] as? String)?.let { settingsOf(id)["renrato_updates"] = it.toBoolean() }
        return ok(userJson(id) + ("token" to issueToken(id)), "User created", 201)
    }

    private fun passwordReset(r: Request): Reply {
        val email = (r.body["email"] as? String)?.trim()?.lowercase()
        if (users.values.none { it["email"] == email }) return fail(400, "No user is registered with this email.")
        passwordResets.add(email!!)
        return ok(mapOf<String, Any?>(), "A link to reset your password has been sent to your email.")
    }

    private fun updateUser(id: Int, body: Map<String, Any?>): Reply {
        val user = users.getValue(id)
        body["password"]?.let { passwords[id] = it.toString() }
        body["newpassword"]?.let { if (passwords[id] != body["currentpassword"]) return fail(400, "Your current password is incorrect."); passwords[id] = it.toString() }
        body.filterKeys { it !in setOf("password", "id", "currentpassword", "newpassword") }.forEach { (k, v) ->
            user[k] = if (k == "age_group_id" || k == "avatar_skin_tone") v?.toString()?.toDoubleOrNull()?.toInt() else v
        }
        // The profile picture follows the image type chosen: the avatar's picture, or none once removed.
        when (body["user_image_type"]) { "avatar_image" -> user["profile_image"] = "${url}media/avatars/${user["avatar_gender"]}_${user["avatar_skin_tone"]}.png"; "removed_image" -> user["profile_image"] = "" }
        return ok(userJson(id), "Profile updated")
    }

    private fun consent(id: Int, body: Map<String, Any?>): Reply {
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
        val consent = consents.getOrPut(id) { mutableMapOf("created" to now, "user" to id) }
        consent["modified"] = now
        consent["privacy_policy_version"] = body["privacy_policy_version"]
        consent["status"] = body["status"]
        return ok(mapOf("user_privacy_consent" to consent))
    }

    private fun issueToken(id: Int): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = id }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.removePrefix("/api/v5/").trim('/')
            val query = parseForm(exchange.requestURI.rawQuery ?: "")
            val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            // A JSON array body (e.g. a list of workouts) reaches the routes as Request.list.
            val parsed: Any? = if (raw.isBlank() || type.startsWith("application/x-www-form-urlencoded") || type.startsWith("multipart/")) null else gson.fromJson(raw, Any::class.java)
            @Suppress("UNCHECKED_CAST")
            val body: Map<String, Any?> = when {
                raw.isBlank() -> emptyMap()
                type.startsWith("application/x-www-form-urlencoded") -> parseForm(raw)
                type.startsWith("multipart/") -> parseMultipart(raw, type.substringAfter("boundary=").trim('"'))
                else -> parsed as? Map<String, Any?> ?: emptyMap()
            }
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Token ")
            val request = Request(exchange.requestMethod, path.split('/'), query, body, token?.let { tokens[it] }, parsed as? List<Any?>)
            synchronized(this) {
                routes.firstNotNullOfOrNull { route ->
                    route.pattern.matchEntire(path)?.takeIf { route.method == exchange.requestMethod }
                        ?.let { route.handler(request, it.groupValues.drop(1)) }
                } ?: fail(404, "Not found.")
            }
        } catch (e: Exception) {
            fail(500, "Server error: ${e.message}")
        }
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(s: String): Map<String, String> = s.split('&').filter { '=' in it }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    /** Multipart fields by name (JSON-encoded values decoded); a file part gives its file name. */
    private fun parseMultipart(raw: String, boundary: String): Map<String, Any?> =
        raw.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            name to (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                ?: runCatching { gson.fromJson(value, Any::class.java) }.getOrNull() ?: value)
        }.toMap()

    companion object {
        /** Starts a server and points the app at it. */
        fun startForApp(): RenratoApiServer = RenratoApiServer().start().also {
            System.setProperty("renrato.api.url", it.url)
        }
    }
}
