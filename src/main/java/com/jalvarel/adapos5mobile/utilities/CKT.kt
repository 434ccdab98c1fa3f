/*
 * Reads a device location from the network provider, with the class acting as its own
 * LocationListener. A cached last-known fix is returned first. If there is none, a single update
 * is requested and the location last stored by onLocationChanged is returned. Any exception yields
 * null, such as a missing location permission or reading oC_Location before any callback has set
 * it.
 */
package com.jalvarel.adapos5mobile.utilities

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

class CKT : LocationListener {

    lateinit var oC_Location: Location

    fun C_GEToLatLongGPS(poContext: Context): Location? {
        val aoLoc_Manage = poContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        try {
            var location = aoLoc_Manage.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            // No cached fix: ask for updates and fall back to the last location received by this listener
            if (location == null) {
                aoLoc_Manage.requestSingleUpdate(
                    LocationManager.NETWORK_PROVIDER,
                    this, null)

                // The requested update is delivered later through the listener callback, so this
                // reads a location from an earlier callback, if one has arrived.
                location = oC_Location
            }
            return location
        } catch (ex: Exception) {
            return null
        }
    }

    override fun onLocationChanged(location: Location) {
        oC_Location = location
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }


}
