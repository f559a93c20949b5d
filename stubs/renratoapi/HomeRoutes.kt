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
}
