// Part of the stand-in API server (see RenratoApiServer.kt): the endpoints of the home tab, goals, workouts and the bike.
package renratoapi

internal fun RenratoApiServer.homeRoutes() {
}
