// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location, not served by any
// registry here): which location providers were usable when the settings were checked.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    LocationSettingsResponse(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

    /**
     * Here these answers sit on the response itself; in the library they are read through
     * getLocationSettingsStates().
     */
    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }
}
