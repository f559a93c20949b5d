// Part of the stand-in API server (see RenratoApiServer.kt): the endpoints of groups, friends, chat and notifications.
package renratoapi

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

private typealias Rec = MutableMap<String, Any?>

/** Friend relation status ids as the app sends them: 1 requested, 2 accepted, 3 declined, 6 blocked. */
private const val REQUESTED = 1
private const val ACCEPTED = 2
private const val BLOCKED = 6

internal fun RenratoApiServer.groupRoutes() {
    val groups = store("groups") { mutableMapOf<Int, Rec>() }
    // group id -> user id -> member status ("accepted", "invited", "declined", "left", "removed")
    val members = store("groupMembers") { mutableMapOf<Int, MutableMap<Int, String>>() }
    // "low_high" user ids -> relation (from, to, status_id, conversation_id, blocked_by)
    val relations = store("chiir") { mutableMapOf<String, Rec>() }
    val notifications = store("notifications") { mutableMapOf<Int, MutableList<Rec>>() }

    fun name(id: Int) = users[id]?.let { "${it["first_name"] ?: ""} ${it["last_name"] ?: ""}".trim() } ?: ""
    fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
    fun convId(a: Int, b: Int) = if (a < b) "${a}_$b" else "${b}_$a"
    fun relation(a: Int, b: Int) = relations[convId(a, b)]
    fun notify(to: Int, key: Int, from: Int, text: String, groupId: Int = 0) {
        notifications.getOrPut(to) { mutableListOf() }.add(0, mutableMapOf("id" to newId(), "created" to now(),
            "goal_id" to 0, "notification_key" to key, "notification_text" to text, "sender_id" to from,
            "profile_image" to (users[from]?.get("profile_image") ?: ""), "status_id" to 1, "group_member_status" to "",
            "group_id" to groupId, "group_photo" to (groups[groupId]?.get("group_photo") ?: ""), "can_redirect" to (groupId != 0),
            "read" to false))
    }
    fun status(g: Int, u: Int) = members[g]?.get(u)
    fun accepted(g: Int) = members[g].orEmpty().filterValues { it == "accepted" }.keys.toList()
    // Members ranked by the total of stat over their stored workouts between the dates (yyyy-MM-dd, inclusive);
    // a model filter (my_renrato, 2 and 4 alike) keeps only members riding that model.
    fun statsOf(g: Int, stat: String = "distance", from: String = "", to: String = "9999", model: Int = 0): List<Map<String, Any?>> =
        accepted(g).filter { u ->
            val mine = (settingsOf(u)["my_renrato"] as? Number)?.toInt()
            model == 0 || mine == model || (model in listOf(2, 4) && mine in listOf(2, 4))
        }.map { u ->
            u to storedWorkouts(u).filter { (it["start_time"] as String).take(10).let { d -> d >= from && d <= to } }
                .sumOf { (it[stat] as? Number)?.toDouble() ?: 0.0 }
    }.sortedWith(compareByDescending<Pair<Int, Double>> { it.second }.thenBy { name(it.first) })
        .mapIndexed { i, (u, total) ->
            mapOf("id" to u, "first_name" to users[u]?.get("first_name"), "last_name" to users[u]?.get("last_name"),
                "profile_image" to users[u]?.get("profile_image"), "rank" to i + 1, "total_stats" to total)
        }
    fun groupJson(g: Int, me: Int): Map<String, Any?> {
        val gr = groups.getValue(g)
        val stats = statsOf(g)
        return mapOf("id" to g, "display_name" to gr["name"], "description" to gr["description"],
            "allow_members_to_invite" to gr["allow_members_to_invite"], "is_member_of_group" to (status(g, me) == "accepted"),
            "admin_id" to gr["admin_id"], "group_type" to gr["group_type"], "group_photo" to gr["group_photo"],
            "total_member" to stats.size, "group_members" to stats.take(5),
            "rank" to (stats.firstOrNull { it["id"] == me }?.get("rank") ?: 0))
    }
    fun chiirGroupJson(g: Int, me: Int): Map<String, Any?> {
        val gr = groups.getValue(g)
        return mapOf("id" to g, "group_display_name" to gr["name"], "allow_members_to_invite" to gr["allow_members_to_invite"],
            "is_member_of_group" to (status(g, me) == "accepted"), "total_member" to accepted(g).size,
            "admin_id" to gr["admin_id"], "group_image" to gr["group_photo"], "group_type" to gr["group_type"])
    }
    fun page(r: RenratoApiServer.Request, list: List<Any?>): List<Any?> {
        val page = r.query["page"]?.toIntOrNull() ?: 1
        val size = r.query["offset"]?.toIntOrNull() ?: 20
        return list.drop((page - 1) * size).take(size)
    }
    fun isPublic(g: Int) = groups[g]?.get("group_type") == 1
    fun friendJson(me: Int, u: Int, groupId: Int? = null): Map<String, Any?> {
        val rel = relation(me, u)
        return mapOf("first_name" to users[u]?.get("first_name"), "last_name" to users[u]?.get("last_name"),
            "user_id" to u, "id" to u, "conversation_id" to convId(me, u), "status_id" to (rel?.get("status_id") ?: 0),
            "profile_image" to users[u]?.get("profile_image"), "stats" to null,
            "is_member_of_group" to groupId?.let { status(it, u) == "accepted" })
    }
    // with requests: also pending requests and users I blocked (the friends tab lists them)
    fun friendsOf(me: Int, withRequests: Boolean = false): List<Int> = relations.values.filter {
        (it["from"] == me || it["to"] == me) && (it["status_id"] == ACCEPTED ||
            (withRequests && (it["status_id"] == REQUESTED || (it["status_id"] == BLOCKED && it["blocked_by"] == me))))
    }.map { if (it["from"] == me) it["to"] as Int else it["from"] as Int }
    fun userRecord(me: Int, u: Int): Map<String, Any?> = users.getValue(u) + mapOf("conversation_id" to convId(me, u),
        "status_id" to (relation(me, u)?.get("status_id") ?: 0),
        "action_by" to relation(me, u)?.let { if (it["status_id"] == BLOCKED) it["blocked_by"] else it["from"] })
    fun matches(u: Int, q: String) = name(u).contains(q.trim(), ignoreCase = true)
    fun saveGroup(r: RenratoApiServer.Request, gr: Rec): RenratoApiServer.Reply {
        val name = (r.body["name"] as? String)?.trim()
        if (name.isNullOrEmpty()) return fail(400, "Group name is required.")
        if (groups.values.any { it !== gr && (it["name"] as String).equals(name, true) }) return fail(400, "A group with this name already exists.")
        gr["name"] = name
        gr["description"] = r.body["description"]
        gr["group_type"] = r.body["group_type"]?.toString()?.toDoubleOrNull()?.toInt() ?: 1
        gr["allow_members_to_invite"] = r.body["allow_members_to_invite"]?.toString()?.toBoolean() ?: false
        gr["city"] = r.body["city"]; gr["state"] = r.body["state"]
        r.body["group_photo"]?.let { gr["group_photo"] = "${url}images/${it}" }
        return ok(mapOf("group_id" to gr["id"], "group_display_name" to name), if (gr["name"] == null) "Group created" else "Group saved")
    }

    // Groups
    route("POST", "users/(\\d+)/groups") { r, g -> own(r, g) { me ->
        val id = newId()
        val gr: Rec = mutableMapOf("id" to id, "admin_id" to me, "group_photo" to null)
        saveGroup(r, gr).also { if (it.code == 200) { groups[id] = gr; members[id] = mutableMapOf(me to "accepted") } }
    } }
    route("PUT", "users/(\\d+)/groups/(\\d+)") { r, g -> own(r, g) { me ->
        val gr = groups[g[1].toInt()] ?: return@own fail(404, "Group not found.")
        if (gr["admin_id"] != me) fail(403, "Only the admin can edit this group.") else saveGroup(r, gr)
    } }
    route("GET", "users/(\\d+)/groups/(\\d+)") { r, g -> own(r, g) { me ->
        val id = g[1].toInt(); val gr = groups[id] ?: return@own fail(404, "Group not found.")
        ok(mapOf("id" to id, "display_name" to gr["name"], "description" to gr["description"],
            "allow_members_to_invite" to gr["allow_members_to_invite"], "total_group_members" to accepted(id).size,
            "admin" to gr["admin_id"], "group_type" to gr["group_type"], "group_image" to gr["group_photo"],
            "city" to gr["city"], "state" to gr["state"], "is_member_of_group" to (status(id, me) == "accepted")))
    } }
    route("DELETE", "users/(\\d+)/groups/(\\d+)") { r, g -> own(r, g) { me ->
        val id = g[1].toInt()
        when {
            groups[id] == null -> fail(404, "Group not found.")
            groups[id]!!["admin_id"] != me -> fail(403, "Only the admin can delete this group.")
            else -> { groups.remove(id); members.remove(id); ok(null, "Group deleted") }
        }
    } }
    route("GET", "users/(\\d+)/groups/my_groups") { r, g -> own(r, g) { me ->
        ok(page(r, groups.keys.filter { status(it, me) == "accepted" }.sortedDescending().map { groupJson(it, me) }))
    } }
    route("GET", "users/(\\d+)/groups/explore_groups") { r, g -> own(r, g) { me ->
        ok(page(r, groups.keys.filter { isPublic(it) && status(it, me) != "accepted" }.sortedDescending().map { groupJson(it, me) }))
    } }
    route("GET", "users/(\\d+)/groups/search") { r, g -> own(r, g) { me ->
        val q = r.query["q"].orEmpty().trim()
        val found = groups.keys.filter { (isPublic(it) || status(it, me) == "accepted") &&
            (groups.getValue(it)["name"] as String).contains(q, true) }
        if (found.isEmpty()) fail(404, "No groups found.")
        else ok(mapOf("total_groups" to found.size, "groups" to found.map { chiirGroupJson(it, me) }))
    } }
    route("POST", "users/(\\d+)/groups/(\\d+)/join") { r, g -> own(r, g) { me ->
        val id = g[1].toInt()
        when {
            groups[id] == null -> fail(404, "Group not found.")
            !isPublic(id) && status(id, me) != "invited" -> fail(403, "This group is private.")
            else -> { members.getValue(id)[me] = "accepted"; ok(null, "You joined the group") }
        }
    } }
    route("POST", "users/(\\d+)/groups/(\\d+)/leave") { r, g -> own(r, g) { me ->
        val id = g[1].toInt(); val gr = groups[id] ?: return@own fail(404, "Group not found.")
        val removed = r.body["remove_user"]?.toString()?.toDoubleOrNull()?.toInt()
        when {
            removed != null && gr["admin_id"] != me -> fail(403, "Only the admin can remove members.")
            removed != null -> { members.getValue(id)[removed] = "removed"; ok(null, "Member removed") }
            status(id, me) != "accepted" -> fail(400, "You are not a member of this group.")
            gr["admin_id"] == me -> fail(400, "The admin can't leave the group; delete it instead.")
            else -> { members.getValue(id)[me] = "left"; ok(null, "You left the group") }
        }
    } }
    route("GET", "users/(\\d+)/groups/(\\d+)/members") { r, g -> own(r, g) { _ ->
        val id = g[1].toInt(); val gr = groups[id] ?: return@own fail(404, "Group not found.")
        val all = members[id].orEmpty()
        val list = all.filterValues { it == "accepted" || it == "invited" }.map { (u, s) ->
            mapOf("role" to if (gr["admin_id"] == u) "admin" else "member", "status" to s,
                "user" to mapOf("id" to u, "first_name" to users[u]?.get("first_name"),
                    "last_name" to users[u]?.get("last_name"), "profile_image" to users[u]?.get("profile_image")))
        }
        val meta = listOf("removed", "invited", "declined", "left", "accepted").associateWith { s -> all.values.count { it == s } }
        RenratoApiServer.Reply(200, mapOf("count" to list.size, "next" to null, "previous" to null, "results" to page(r, list), "meta" to meta))
    } }
    route("POST", "users/(\\d+)/groups/(\\d+)/members") { r, g -> own(r, g) { me ->
        val id = g[1].toInt(); val gr = groups[id] ?: return@own fail(404, "Group not found.")
        if (gr["admin_id"] != me && !(gr["allow_members_to_invite"] == true && status(id, me) == "accepted"))
            return@own fail(403, "You can't invite members to this group.")
        val invited = (r.body["users"] as? List<*>).orEmpty().mapNotNull { it?.toString()?.toDoubleOrNull()?.toInt() }
            .distinct().filter { it in users && status(id, it) != "accepted" }
        invited.forEach { u ->
            members.getValue(id)[u] = "invited"
            notify(u, 2, me, "${name(me)} invited you to join \"${gr["name"]}\"", id)
        }
        ok(null, "Invitations sent")
    } }
    route("PUT", "users/(\\d+)/groups/(\\d+)/members") { r, g -> own(r, g) { me ->
        val id = g[1].toInt(); val gr = groups[id] ?: return@own fail(404, "Group not found.")
        if (status(id, me) != "invited") return@own fail(400, "There is no invitation to this group.")
        val answer = if (r.body["status"] == "accepted") "accepted" else "declined"
        members.getValue(id)[me] = answer
        notifications[me]?.removeAll { it["notification_key"] == 2 && it["group_id"] == id }
        if (answer == "accepted") notify(gr["admin_id"] as Int, 3, me, "${name(me)} accepted your invitation to ${gr["name"]}", id)
        val message = if (answer == "accepted") "You joined ${gr["name"]}" else "Invitation declined"
        RenratoApiServer.Reply(200, mapOf("success" to true, "message" to message, "group_accept_data" to mapOf("message" to message)))
    } }
    route("GET", "users/(\\d+)/groups/(\\d+)/stats") { r, g -> own(r, g) { me ->
        val id = g[1].toInt(); groups[id] ?: return@own fail(404, "Group not found.")
        val stats = statsOf(id, r.query["stat_type"] ?: "distance", r.query["start_date"].orEmpty(),
            r.query["end_date"] ?: "9999", r.query["my_renrato"]?.toIntOrNull() ?: 0)
        val mine = stats.firstOrNull { it["id"] == me } ?: mapOf("id" to me, "first_name" to users[me]?.get("first_name"),
            "last_name" to users[me]?.get("last_name"), "profile_image" to null, "rank" to 0, "total_stats" to 0.0)
        ok(mapOf("total_group_members" to stats.size, "group_members_stats" to page(r, stats), "user" to mine))
    } }
    route("GET", "users/(\\d+)/groups/private_group_members") { r, g -> own(r, g) { me ->
        ok(mapOf("friends" to page(r, friendsOf(me).map { userRecord(me, it) })))
    } }
    route("GET", "users/(\\d+)/group_users/search") { r, g -> own(r, g) { me ->
        val id = r.query["group_id"]?.toIntOrNull() ?: 0
        val q = r.query["q"].orEmpty()
        val found = users.keys.filter { it != me && matches(it, q) && status(id, it) != "accepted" && status(id, it) != "invited" }
        ok(mapOf("total_users" to found.size, "user_data" to found.map { friendJson(me, it, id) }, "users" to null))
    } }
    route("GET", "users/(\\d+)/user_info") { r, g -> own(r, g) { me ->
        val u = r.query["search_id"]?.toIntOrNull()?.takeIf { it in users } ?: return@own fail(404, "User not found.")
        ok(friendJson(me, u))
    } }

    // Friends and chiir relations
    route("GET", "users/(\\d+)/friends") { r, g -> own(r, g) { me ->
        val blocked = r.query["blocked"] == "true"
        val groupId = r.query["group_id"]?.toIntOrNull()
        val ids = friendsOf(me, blocked)
        if (blocked) ok(mapOf("friends" to page(r, ids.map { userRecord(me, it) })))
        else ok(mapOf("total_friends" to ids.size, "friends" to ids.map { friendJson(me, it, groupId) }))
    } }
    route("GET", "users/(\\d+)/search") { r, g -> own(r, g) { me ->
        val q = r.query["q"].orEmpty()
        val found = users.keys.filter { it != me && matches(it, q) && relation(me, it)?.get("status_id") != BLOCKED }
        ok(mapOf("total_users" to found.size, "users" to found.map { friendJson(me, it) }, "user_data" to null))
    } }
    route("GET", "users/(\\d+)/user_friend/search") { r, g -> own(r, g) { me ->
        val q = r.query["q"].orEmpty()
        val found = users.keys.filter { it != me && matches(it, q) && relation(me, it)?.get("status_id") != BLOCKED }
        ok(mapOf("total_friends" to found.size, "users" to page(r, found.map { userRecord(me, it) })))
    } }
    route("POST", "users/(\\d+)/user_information") { r, g -> own(r, g) { _ ->
        val ids = (r.body["user_id"] as? List<*>).orEmpty().mapNotNull { it?.toString()?.toDoubleOrNull()?.toInt() }
        ok(mapOf("users" to ids.filter { it in users }.map { u ->
            mapOf("user_id" to u, "first_name" to users[u]?.get("first_name"), "last_name" to users[u]?.get("last_name"),
                "profile_image" to users[u]?.get("profile_image"), "token" to "token-$u", "pushNotification" to true)
        }))
    } }
    fun request(me: Int, friend: Int): String? {
        if (friend == me || friend !in users) return "User not found."
        val rel = relation(me, friend)
        if (rel?.get("status_id") == BLOCKED) return "You can't send a request to this user."
        if (rel?.get("status_id") == ACCEPTED) return "You are already friends."
        if (rel?.get("status_id") == REQUESTED) return "A friend request is already pending."
        relations[convId(me, friend)] = mutableMapOf("from" to me, "to" to friend, "status_id" to REQUESTED,
            "conversation_id" to convId(me, friend), "blocked_by" to 0)
        notify(friend, 4, me, "${name(me)} sent you a friend request")
        return null
    }
    route("POST", "users/(\\d+)/chiir") { r, g -> own(r, g) { me ->
        val list = r.list
        if (list != null) {
            val sent = list.mapNotNull { (it as? Map<*, *>)?.get("friend_id")?.toString()?.toDoubleOrNull()?.toInt() }
                .filter { request(me, it) == null }
            ok(mapOf("friends" to sent.map { userRecord(me, it) }), "Friend requests sent")
        } else {
            val friend = r.body["friend_id"]?.toString()?.toDoubleOrNull()?.toInt() ?: 0
            request(me, friend)?.let { fail(400, it) } ?: ok(null, "Friend request sent")
        }
    } }
    fun updated(me: Int, friend: Int, status: Int, message: String) = RenratoApiServer.Reply(200, mapOf("success" to true,
        "message" to message, "myfriend_data" to mapOf("conversation_id" to convId(me, friend), "friend_id" to friend,
            "updated_status_id" to status, "user_id" to me)))
    route("PUT", "users/(\\d+)/chiir") { r, g -> own(r, g) { me ->
        val friend = r.body["friend_id"]?.toString()?.toDoubleOrNull()?.toInt() ?: 0
        val status = r.body["status_id"]?.toString()?.toDoubleOrNull()?.toInt() ?: 0
        val rel = relation(me, friend)
        when {
            friend !in users -> fail(404, "User not found.")
            status == BLOCKED -> {
                val blocked: Rec = rel ?: mutableMapOf("from" to me, "to" to friend, "conversation_id" to convId(me, friend))
                blocked["status_id"] = BLOCKED; blocked["blocked_by"] = me
                relations[convId(me, friend)] = blocked
                updated(me, friend, status, "User blocked")
            }
            rel == null -> fail(400, "There is no relation with this user.")
            rel["status_id"] == BLOCKED && rel["blocked_by"] != me -> fail(403, "You can't change this relation.")
            rel["status_id"] == REQUESTED && rel["to"] != me && status == ACCEPTED -> fail(400, "Only the receiver can accept a request.")
            else -> {
                rel["status_id"] = status; rel["blocked_by"] = 0
                notifications[me]?.removeAll { it["notification_key"] == 4 && it["sender_id"] == friend }
                if (status == ACCEPTED && rel["to"] == me) notify(friend, 5, me, "${name(me)} accepted your friend request")
                updated(me, friend, status, if (status == ACCEPTED) "Friend request accepted" else "Friend status updated")
            }
        }
    } }

    // Notifications
    route("GET", "users/(\\d+)/notifications") { r, g -> own(r, g) { me ->
        val list = notifications[me].orEmpty()
        list.forEach { it["read"] = true }
        RenratoApiServer.Reply(200, mapOf("success" to true, "message" to "Success", "data" to
            mapOf("total_notifications" to list.size, "notifications" to page(r, list.map { it - "read" }))))
    } }
    route("PUT", "users/(\\d+)/notifications") { r, g -> own(r, g) { me ->
        notifications[me]?.clear()
        RenratoApiServer.Reply(200, mapOf("success" to true, "message" to "Notifications cleared", "clear_data" to mapOf<String, Any>()))
    } }
    route("GET", "users/(\\d+)/notification_alert") { r, g -> own(r, g) { me ->
        RenratoApiServer.Reply(200, mapOf("status" to notifications[me].orEmpty().any { it["read"] == false }))
    } }
}
