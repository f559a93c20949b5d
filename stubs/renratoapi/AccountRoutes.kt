// Part of the stand-in API server (see RenratoApiServer.kt): the endpoints of the more tab, settings, help and Fitbit integrations.
package renratoapi

internal fun RenratoApiServer.accountRoutes() {
}
