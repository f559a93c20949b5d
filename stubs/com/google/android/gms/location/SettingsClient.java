// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location, not served by any registry
// here): checks location settings against the device's LocationManager. High accuracy needs the GPS provider, other
// priorities any provider. When they are off, the task fails with a ResolvableApiException (RESOLUTION_REQUIRED)
// whose resolution opens the system's location settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as both providers being off.
        boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean satisfied = true;
        for (LocationRequest r : request.getLocationRequests()) {
            if (r.getPriority() == LocationRequest.PRIORITY_NO_POWER) continue;
            satisfied &= r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY ? gps : (gps || network);
        }
        if (satisfied) {
            return Tasks.forResult(new LocationSettingsResponse(gps, network));
        }
        // In this stub the resolution opens the full system location settings screen, whereas the
        // library's resolution shows a dialog that turns location on in place.
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", resolution)));
    }
}
