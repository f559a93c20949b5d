// Part of the stand-in API server (see RenratoApiServer.kt): the endpoints of the more tab, settings, help and Fitbit integrations.
package renratoapi

/** A user's health integrations (Fitbit is id 1), as the app reads "health_integrations". */
private fun RenratoApiServer.integrations(id: Int) =
    store("integrations") { mutableMapOf<Int, MutableMap<String, Any?>>() }.getOrPut(id) { mutableMapOf() }

/** Workouts a user logged with Fitbit, each as the app posted it. */
private fun RenratoApiServer.fitbitLogs(id: Int) =
    store("fitbitLogs") { mutableMapOf<Int, MutableList<Map<String, Any?>>>() }.getOrPut(id) { mutableListOf() }

private fun Any?.num(): Double = this?.toString()?.toDoubleOrNull() ?: 0.0

internal fun RenratoApiServer.accountRoutes() {
    route("GET", "users/(\\d+)/integrations") { r, g ->
        own(r, g) { id -> RenratoApiServer.Reply(200, mapOf("health_integrations" to integrations(id))) }
    }
    route("POST", "users/(\\d+)/integrations") { r, g ->
        own(r, g) { id ->
            if (r.body["access_token"].toString().isBlank()) fail(400, "access_token is required.")
            else {
                val fitbit = mutableMapOf<String, Any?>("id" to 1, "is_active" to true) + r.body
                integrations(id)["fitbit"] = fitbit
                ok(mapOf("health_integrations" to integrations(id)))
            }
        }
    }
    route("PUT", "users/(\\d+)/integrations/(\\d+)") { r, g ->
        own(r, g) { id ->
            val fitbit = (integrations(id)["fitbit"] as? Map<*, *>)?.takeIf { g[1] == "1" }
                ?: return@own fail(404, "No such integration.")
            integrations(id)["fitbit"] = fitbit + r.body
            if (r.body["is_active"] == false) settingsOf(id)["is_fitbit_pull"] = false
            ok(mapOf("health_integrations" to integrations(id)))
        }
    }
    route("POST", "users/(\\d+)/fitbit/logs") { r, g ->
        own(r, g) { id -> fitbitLogs(id).add(r.body + ("id" to newId())); ok(r.body) }
    }
    // Newest first, "total" summing each day's logs, "data" the page of single logs.
    route("GET", "users/(\\d+)/fitbit/logs") { r, g ->
        own(r, g) { id ->
            val logs = fitbitLogs(id).filter { r.query["fitbit_id"] == null || it["fitbit_id"] == r.query["fitbit_id"] }
                .sortedByDescending { "${it["date"]} ${it["time"]}" }
            val page = r.query["page"]?.toIntOrNull() ?: 1
            val size = r.query["offset"]?.toIntOrNull() ?: 100
            val data = logs.drop((page - 1) * size).take(size)
            val total = data.groupBy { it["date"] }.map { (date, day) ->
                mapOf("date" to date, "steps" to day.sumOf { it["steps"].num() }.toInt(),
                    "calories" to day.sumOf { it["calories"].num() }.toInt())
            }
            RenratoApiServer.Reply(200, mapOf("success" to true, "total" to total, "data" to data))
        }
    }
    // Lifetime distance (miles) of the workouts logged with the server's Fitbit log.
    route("GET", "users/(\\d+)/lifetime_stats") { r, g ->
        own(r, g) { id ->
            val steps = fitbitLogs(id).sumOf { it["steps"].num() }
            ok(mapOf("total_distance" to steps / 2000.0, "total_steps" to steps.toInt()))
        }
    }
    route("GET", "users/(\\d+)/image") { r, g ->
        own(r, g) { id -> ok(mapOf("url" to users.getValue(id)["image_url"], "user_image_type" to users.getValue(id)["user_image_type"])) }
    }
    route("GET", "company/search") { r, _ ->
        val q = r.query["q"].orEmpty().lowercase()
        val companies = store("companies") { mutableListOf("Acme Fitness", "Globex Corporation", "Initech", "Umbrella Health") }
        RenratoApiServer.Reply(200, companies.mapIndexed { i, n -> mapOf("id" to i + 1, "name" to n) }
            .filter { (it["name"] as String).lowercase().contains(q) })
    }
}
