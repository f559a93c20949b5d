// Part of the stand-in API server (see RenratoApiServer.kt): the endpoints of groups, friends, chat and notifications.
package renratoapi

internal fun RenratoApiServer.groupRoutes() {
}
