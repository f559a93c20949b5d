/*
 * Sets up the users of the social tests: helper accounts are created and called through raw
 * HttpURLConnection requests with Gson-encoded bodies, while me signs the app's own user in
 * through the app. Every server call goes through call, which adds the account's token when one is
 * given and returns the decoded JSON map for both success and error replies.
 */
package com.renrato.groups

import com.google.gson.Gson
import com.renrato.resetFirestore
import com.renrato.signIn
import renratoapi.RenratoApiServer
import java.net.HttpURLConnection
import java.net.URL

/** Users of the social tests: others made through the server's HTTP API, the app's user signed in as login does. */
class SignedIn(val server: RenratoApiServer) {
    class Account(val id: Int, val token: String)

    /** Signs up another user over HTTP. */
    fun account(first: String, last: String): Account {
        val data = call(null, "POST", "users/", mapOf("first_name" to first, "last_name" to last,
            "email" to "${first.lowercase()}@example.com", "password" to "secret1"))["data"] as Map<*, *>
        return Account((data["id"] as Number).toInt(), data["token"] as String)
    }

    /** Signs up through the app's repository and stores the user, token and settings the way LoginViewModel does. */
    fun me(first: String = "Mia", last: String = "Stone"): Account {
        // Firestore is reset before signing in, so any Firestore data a test needs must be written
        // after this call.
        resetFirestore()
        val user = signIn("${first.lowercase()}@example.com", "secret1", first, last)
        // !! throws here if sign-in returned no id or no token.
        return Account(user.id!!, user.token!!)
    }

    /** Calls the server as [who] (null: no token); returns the JSON reply. */
    fun call(who: Account?, method: String, path: String, body: Any? = null): Map<*, *> {
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        who?.let { c.setRequestProperty("Authorization", "Token ${it.token}") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        // Replies with status 400 or above carry their body on errorStream, so error messages such
        // as "Group not found." are still parsed.
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        // Decoding into a raw Map makes every JSON number a Double, which is why callers cast
        // through Number.
        return Gson().fromJson(stream.reader().readText(), Map::class.java)
    }
}

