// Part of the stand-in API server (see RenratoApiServer.kt): the endpoints of progress, stats, manual workouts and reminders.
package renratoapi

internal fun RenratoApiServer.progressRoutes() {
}
