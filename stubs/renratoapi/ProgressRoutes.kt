// Part of the stand-in API server (see RenratoApiServer.kt): the endpoints of progress, stats, manual workouts and reminders.
package renratoapi

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A user's stored workouts (automatic and manual), each with its start and end in the user's local time. */
internal fun RenratoApiServer.storedWorkouts(id: Int): MutableList<MutableMap<String, Any?>> =
    store("workouts") { mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>() }.getOrPut(id) { mutableListOf() }

/** A user's stored goals, as GET/PUT users/{id}/goals keep them (goal_type, goal_value, is_deleted). */
internal fun RenratoApiServer.storedGoals(id: Int): MutableList<MutableMap<String, Any?>> =
    store("goals") { mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>() }.getOrPut(id) { mutableListOf() }

private fun RenratoApiServer.reminders(id: Int): MutableList<MutableMap<String, Any?>> =
    store("reminders") { mutableMapOf<Int, MutableList<MutableMap<String, Any?>>>() }.getOrPut(id) { mutableListOf() }

private const val LOCAL = "yyyy-MM-dd'T'HH:mm:ss"
private fun fmt(p: String) = SimpleDateFormat(p, Locale.ENGLISH)

/** The app sends UTC times ("...Z"); they are kept in the workout's own time zone. */
private fun toLocal(utc: Any?, zone: Any?): String? {
    val s = utc as? String ?: return null
    val parser = fmt("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
    val date = runCatching { parser.parse(s) }.getOrNull() ?: return null
    return fmt(LOCAL).apply { timeZone = (zone as? String)?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault() }.format(date)
}

private fun num(v: Any?): Double = (v as? Number)?.toDouble() ?: v?.toString()?.toDoubleOrNull() ?: 0.0

/** Stores the posted workouts, skipping the header entry (the one with no start time). */
private fun RenratoApiServer.storeWorkouts(id: Int, body: Any?, manual: Boolean) {
    (body as? List<*>)?.filterIsInstance<Map<String, Any?>>()?.filter { it["start_time"] != null }?.forEach { w ->
        val start = toLocal(w["start_time"], w["timezone"]) ?: return@forEach
        val list = storedWorkouts(id)
        if (list.any { it["start_time"] == start && it["manual"] == manual }) return@forEach
        list.add(mutableMapOf("workout_id" to newId(), "manual" to manual, "start_time" to start,
            "end_time" to toLocal(w["end_time"], w["timezone"]), "rotations" to num(w["rotations"]).toLong(),
            "calories" to num(w["calories"]), "distance" to num(w["distance"]), "duration" to num(w["duration"]).toLong(),
            "resistance" to w["resistance"]?.let { num(it).toInt() }, "model_type" to w["model_type"]?.let { num(it).toInt() },
            "app_local_id" to w["app_local_id"]?.let { num(it).toInt() }, "app_install_time" to w["app_install_time"]?.let { num(it).toLong() }))
    }
}

private fun metrics(ws: List<Map<String, Any?>>) = mapOf(
    "rotations" to ws.sumOf { num(it["rotations"]).toLong() }, "calories" to ws.sumOf { num(it["calories"]) },
    "distance" to ws.sumOf { num(it["distance"]) }, "duration" to ws.sumOf { num(it["duration"]).toLong() })

/** One bucket of a period: [from, to) in local time, with the dates the app reads. */
private class Bucket(val from: Date, val to: Date, val date: String, val start: String, val end: String)

private fun buckets(startDate: String, endDate: String, range: String): List<Bucket> {
    val cal = Calendar.getInstance().apply { time = fmt("yyyy-MM-dd").parse(startDate)!! }
    val last = Calendar.getInstance().apply { time = fmt("yyyy-MM-dd").parse(endDate)!!; add(Calendar.DAY_OF_MONTH, 1) }
    val out = mutableListOf<Bucket>()
    while (cal.before(last)) {
        val from = cal.time
        when (range) {
            "day" -> cal.add(Calendar.HOUR_OF_DAY, 1)
            "week" -> cal.add(Calendar.DAY_OF_MONTH, 1)
            "month" -> { cal.add(Calendar.DAY_OF_MONTH, 7); if (cal.after(last)) cal.time = last.time }
            else -> cal.add(Calendar.MONTH, 1)
        }
        val endDay = Date(cal.timeInMillis - 1000)
        out.add(Bucket(from, cal.time, fmt(LOCAL).format(from), fmt("yyyy-MM-dd'T'00:00:00").format(from), fmt("yyyy-MM-dd'T'00:00:00").format(endDay)))
    }
    return out
}

private fun within(ws: List<Map<String, Any?>>, b: Bucket) = ws.filter { w ->
    val d = fmt(LOCAL).parse(w["start_time"] as String)!!
    !d.before(b.from) && d.before(b.to)
}

/** The daily goal of a metric (by goal_type) in the units of the progress data (duration in seconds). */
private fun RenratoApiServer.goalOf(id: Int, type: Int): Double? =
    storedGoals(id).lastOrNull { num(it["goal_type"]).toInt() == type && it["is_deleted"] != true }
        ?.let { num(it["goal_value"]) * (if (type == 4) 60 else 1) }

private val metricKeys = listOf(1 to "calories", 2 to "rotations", 3 to "distance", 4 to "duration")

private fun RenratoApiServer.progress(id: Int, q: Map<String, String>): Map<String, Any?> {
    val ws = storedWorkouts(id)
    val range = q["response_range"] ?: "day"
    val inRange = within(ws, buckets(q.getValue("start_date"), q.getValue("end_date"), "week").let { Bucket(it.first().from, it.last().to, "", "", "") })
    val data = buckets(q.getValue("start_date"), q.getValue("end_date"), range).map { b ->
        val here = within(inRange, b)
        mapOf("date" to b.date, "start_date" to b.start, "end_date" to b.end,
            "ble_data" to metrics(here.filter { it["manual"] != true }), "manual_data" to metrics(here.filter { it["manual"] == true }))
    }
    val total = metrics(inRange).mapKeys { "total_" + it.key }
    val days = buckets(q.getValue("start_date"), q.getValue("end_date"), "week").map { metrics(within(inRange, it)) }
    val goals = mutableMapOf<String, Any?>()
    metricKeys.forEach { (type, key) ->
        val goal = goalOf(id, type) ?: return@forEach
        goals[key] = goal
        val achieved = days.count { goal > 0 && num(it[key]) >= goal }
        goals["${key}_goal_achieved_count"] = achieved
        goals["is_${key}_goal_achieved"] = achieved > 0
    }
    return mapOf("total" to total, "workouts_data" to data, "goals_data" to goals)
}

private fun RenratoApiServer.activityLog(id: Int, q: Map<String, String>): List<Map<String, Any?>> {
    val range = q["response_range"] ?: "day"
    val all = buckets(q.getValue("start_date"), q.getValue("end_date"), "week")
    val ws = within(storedWorkouts(id), Bucket(all.first().from, all.last().to, "", "", "")).sortedByDescending { it["start_time"] as String }
    if (range == "day") return ws.map { w ->
        mapOf("workout_id" to w["workout_id"], "type" to if (w["manual"] == true) "Manual" else "Automatic",
            "start_time" to w["start_time"], "rotations" to w["rotations"], "calories" to w["calories"], "distance" to w["distance"],
            "duration" to w["duration"], "resistance" to w["resistance"], "user_id" to id, "app_install_time" to w["app_install_time"],
            "app_local_id" to w["app_local_id"], "model_type" to w["model_type"])
    }
    return buckets(q.getValue("start_date"), q.getValue("end_date"), if (range == "week") "week" else range).reversed().mapNotNull { b ->
        val here = within(ws, b).ifEmpty { return@mapNotNull null }
        metrics(here) + mapOf("date" to b.date, "start_date" to b.start, "end_date" to b.end, "user_id" to id,
            "type" to if (here.all { it["manual"] == true }) "Manual" else "Automatic")
    }
}

internal fun RenratoApiServer.progressRoutes() {
    route("GET", "users/(\\d+)/goals") { r, g -> own(r, g) { id -> ok(storedGoals(id).filter { it["is_deleted"] != true }) } }
    route("PUT", "users/(\\d+)/goals") { r, g ->
        own(r, g) { id ->
            val type = num(r.body["goal_type"]).toInt()
            val goal = storedGoals(id).firstOrNull { num(it["goal_type"]).toInt() == type }
                ?: mutableMapOf<String, Any?>("id" to newId(), "user" to id, "goal_type" to type).also { storedGoals(id).add(it) }
            goal["goal_value"] = num(r.body["goal_value"])
            goal["is_deleted"] = r.body["is_deleted"] == true
            ok(goal, "Goal saved")
        }
    }
    route("POST", "users/(\\d+)/workouts") { r, g -> own(r, g) { id -> storeWorkouts(id, r.list, false); ok(null, "Workouts saved") } }
    route("POST", "users/(\\d+)/manual_workouts") { r, g ->
        own(r, g) { id ->
            val before = storedWorkouts(id).size
            storeWorkouts(id, r.list, true)
            if (storedWorkouts(id).size == before) fail(400, "This workout is already stored.") else ok(null, "Workout added")
        }
    }
    route("PUT", "users/(\\d+)/manual_workouts") { r, g ->
        own(r, g) { id ->
            val w = storedWorkouts(id).firstOrNull { it["workout_id"] == num(r.body["workout_id"]).toInt() && it["manual"] == true }
                ?: return@own fail(404, "No such manual workout.")
            w["start_time"] = toLocal(r.body["start_time"], null)
            w["end_time"] = toLocal(r.body["end_time"], null)
            listOf("rotations", "duration").forEach { w[it] = num(r.body[it]).toLong() }
            listOf("calories", "distance").forEach { w[it] = num(r.body[it]) }
            w["resistance"] = num(r.body["resistance"]).toInt()
            ok(null, "Workout edited")
        }
    }
    route("GET", "users/(\\d+)/(stats|progress)") { r, g -> own(r, g) { ok(progress(it, r.query)) } }
    route("GET", "users/(\\d+)/progress/activity_log") { r, g -> own(r, g) { ok(activityLog(it, r.query)) } }
    route("GET", "users/(\\d+)/progress/week") { r, g ->
        own(r, g) { id ->
            val type = when (r.query["stat_type"]) { "Calories" -> 1; "Miles", "Kms" -> 3; "Time" -> 4; else -> 2 }
            val goal = goalOf(id, type)
            ok(buckets(r.query.getValue("start_date"), r.query.getValue("end_date"), "week").map {
                mapOf("date" to fmt("yyyy-MM-dd").format(it.from), "goal_value" to goal)
            })
        }
    }
    route("GET", "users/(\\d+)/workouts/reminders") { r, g -> own(r, g) { ok(reminders(it)) } }
    route("POST", "users/(\\d+)/workouts/reminders") { r, g ->
        own(r, g) { id -> reminder(r.body)?.let { it["id"] = newId(); reminders(id).add(it); ok(it, "Reminder added") } ?: fail(400, "Pick a day and a time.") }
    }
    route("PUT", "users/(\\d+)/workouts/reminders/(\\d+)") { r, g ->
        own(r, g) { id ->
            val i = reminders(id).indexOfFirst { it["id"] == g[1].toInt() }
            if (i < 0) return@own fail(404, "No such reminder.")
            reminder(r.body)?.let { it["id"] = g[1].toInt(); reminders(id)[i] = it; ok(it, "Reminder updated") } ?: fail(400, "Pick a day and a time.")
        }
    }
    route("DELETE", "users/(\\d+)/workouts/reminders") { r, g ->
        own(r, g) { id ->
            val ids = Regex("\\d+").findAll(r.query["reminder_ids"] ?: "").map { it.value.toInt() }.toSet()
            val removed = reminders(id).filter { it["id"] in ids }
            if (removed.isEmpty()) return@own fail(404, "No such reminder.")
            reminders(id).removeAll(removed)
            ok(removed.first(), "Reminder removed")
        }
    }
}

private fun reminder(body: Map<String, Any?>): MutableMap<String, Any?>? {
    val days = (body["reminder_days"] as? List<*>)?.map { it.toString() }
    val time = body["reminder_time"] as? String
    if (days.isNullOrEmpty() || time == null || !time.matches(Regex("\\d\\d:\\d\\d(:\\d\\d)?"))) return null
    return mutableMapOf("reminder_days" to days, "reminder_name" to body["reminder_name"], "reminder_time" to time,
        "is_active" to (body["is_active"] != false))
}
