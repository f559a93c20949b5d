// Part of the stand-in API server (see RenratoApiServer.kt): the endpoints of the home tab, goals, workouts and the bike.
package renratoapi

/**
 * Top performers: every user ranked by the total of stat_type over the workouts stored for them
 * (store "workouts", kept by POST users/{id}/workouts) on the given date, the first number_of_members.
 */
internal fun RenratoApiServer.homeRoutes() {
    route("GET", "users/(\\d+)/top_performers") { r, g ->
        own(r, g) { _ ->
            val date = r.query["date"]?.take(10) ?: ""
            val stat = r.query["stat_type"] ?: "distance"
            val workouts = store("workouts") { mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>() }
            val totals = users.keys.map { id ->
                id to workouts[id].orEmpty().filter { (it["start_time"] as? String)?.startsWith(date) == true }
                    .sumOf { (it[stat] as? Number)?.toDouble() ?: 0.0 }
            }.sortedByDescending { it.second }.take(r.query["number_of_members"]?.toIntOrNull() ?: 5)
            ok(totals.mapIndexed { i, (id, total) ->
                val u = users.getValue(id)
                mapOf("id" to id, "first_name" to u["first_name"], "last_name" to u["last_name"],
                    "profile_image" to u["profile_image"], "rank" to i + 1, "total_stats" to total)
            })
        }
    }

    // A goal reached (POST notifications with goal_id and completion_time): an unread goal notification
    // (notification_key 1, text "Achieved goal" and the goal) for its owner, in the social area's store.
    route("POST", "users/(\\d+)/notifications") { r, g ->
        own(r, g) { id ->
            val goalId = (r.body["goal_id"] as? Number)?.toInt()
            val goal = storedGoals(id).firstOrNull { (it["id"] as? Number)?.toInt() == goalId }
                ?: return@own fail(404, "No such goal.")
            val kind = listOf("calories", "strides", "miles", "minutes")[((goal["goal_type"] as Number).toInt() - 1).coerceIn(0, 3)]
            val text = "Achieved goal of ${(goal["goal_value"] as Number).toDouble()} $kind"
            store("notifications") { mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>() }.getOrPut(id) { mutableListOf() }
                .add(0, mutableMapOf("id" to newId(), "created" to r.body["completion_time"], "goal_id" to goalId,
                    "notification_key" to 1, "notification_text" to text, "sender_id" to id, "profile_image" to "",
                    "status_id" to 1, "group_member_status" to "", "group_id" to 0, "group_photo" to "",
                    "can_redirect" to false, "read" to false))
            ok(null, "Notification sent")
        }
    }
}
