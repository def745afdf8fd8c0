/*
 * Obtains the device location once, keeps it as latitude and longitude strings, and
 * reverse-geocodes it into a country name. initLocation starts a background job that checks
 * permission, takes the fused provider's last known fix, falls back to one fresh fix, stores the
 * coordinates, resolves the country and then fires the registered callback. Calling stop before
 * that job finishes cancels it and drops the notification. Getters return the cached values, with
 * an empty string for missing coordinates and the user's home country for a missing country name.
 */
package com.live.honey.module.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.task.CoroutineManager
import com.live.honey.account.SimpleUser
import com.live.honey.module.main.api.UploadLocationRequest
import com.live.honey.util.lang.LocalManageUtil
import com.permissionx.guolindev.PermissionX
import com.welvavik.core.app.AppContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 封装定位与反向地址解析逻辑。
 */
object LocationRepository {

    /**
     * Written by the location job and read by callers on other threads, so volatile makes each new
     * value visible to them.
     */
    @Volatile
    private var latitude: String? = null

    @Volatile
    private var longitude: String? = null

    @Volatile
    private var country: String? = null

    /**
     * Invoked only after a fix was found and the country lookup returned; replaced by each
     * initLocation call and cleared by stop.
     */
    private var callback: (() -> Unit)? = null

    private var locationJob: Job? = null

    /**
     * 是否已获得定位权限。
     */
    fun hasLocationPermission(context: Context): Boolean {
        // Either fine or coarse is enough; coarse alone still yields an approximate location.
        val fine = PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = PermissionX.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        return fine || coarse
    }

    /**
     * 初始化
     */
    fun initLocation(function: (() -> Unit)? = null) {
        // Stored in a field rather than captured by the job, so stop can drop it while the job is
        // still running.
        this.callback = function
        locationJob = CoroutineManager.runIO {
            //如果有，就计算位置
            val location = getCurrentLocation2(AppContext.getContext())
            // Without a fix, coordinates and country keep their previous values and the callback
            // is not invoked.
            if (location != null) {
                setCoordinates(
                    latitude = location.latitude.toString(),
                    longitude = location.longitude.toString()
                )
                //根据经纬度反向解析国家
                val newCountry = fetchCountryFromLocation(
                    AppContext.getContext(),
                    location.latitude,
                    location.longitude
                )
                // Becomes null when geocoding fails, even if an earlier run found a country, so
                // getCountry then falls back to the home country.
                country = newCountry
                callback?.invoke()
            }
            // The upload is sent after every run, whether or not a location was obtained.
            UploadLocationRequest().execute2()
        }
    }


    /**
     * 获取当前定位，依次尝试最近定位与一次性定位。
     */
    @SuppressLint("MissingPermission")
    private suspend fun getCurrentLocation2(context: Context): Location? {
        // The fused provider calls below require fine or coarse permission, so without either no
        // request is made.
        if (!hasLocationPermission(context)) {
            HJLOG.verbose(TAG, "缺少定位权限")
            return null
        }
        val fusedClient = LocationServices.getFusedLocationProviderClient(context)
        // A failed last-location task is logged and treated as null, so the fresh request still
        // runs.
        val lastLocation = try {
            fusedClient.lastLocation.await()
        } catch (throwable: Exception) {
            HJLOG.verbose(TAG, "lastLocation 失败: ${throwable.message}")
            null
        }
        if (lastLocation != null) return lastLocation
        return fetchCurrentLocation(fusedClient)
    }

    /**
     * 释放定位协程并清空回调。
     */
    fun stop() {
        callback = null
        locationJob?.let { CoroutineManager.cancelJob(it) }
        locationJob = null
    }

    /**
     * 当最近定位不可用时请求一次高精度定位。
     */
    @SuppressLint("MissingPermission")
    private suspend fun fetchCurrentLocation(client: FusedLocationProviderClient): Location? {
        return try {
            // On Android 12 and above the single-shot getCurrentLocation API is used; older
            // versions go through the callback-based request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val tokenSource = CancellationTokenSource()
                client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, tokenSource.token)
                    .await()
            } else {
                requestOneTimeLocationUpdate(client)
            }
        } catch (throwable: Exception) {
            // Any exception from either path, including the SecurityException passed on by the
            // older path, ends as a null result.
            HJLOG.error(TAG, "获取最新位置失败: ${throwable.message}")
            null
        }

    }

    /**
     * 兼容旧设备的一次性定位实现，通过回调确保仅请求一次定位且及时清理。
     */
    @SuppressLint("MissingPermission")
    private suspend fun requestOneTimeLocationUpdate(
        client: FusedLocationProviderClient
    ): Location? = suspendCancellableCoroutine { continuation ->

        val request = LocationRequest.create().apply {
            // numUpdates = 1 makes the provider stop after the first fix; the intervals only bound
            // how soon it may arrive.
            priority = Priority.PRIORITY_HIGH_ACCURACY
            interval = 10_000L

            fastestInterval = 5_000L
            numUpdates = 1
        }
        // Both callbacks can fire, and a continuation may be resumed only once, so the first
        // callback to flip this flag wins and the other returns.
        val isCompleted = AtomicBoolean(false)
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                if (!isCompleted.compareAndSet(false, true)) return
                // Uses the first location in the batch and falls back to lastLocation if the list
                // is empty.
                val location = result.locations.firstOrNull() ?: result.lastLocation
                client.removeLocationUpdates(this)
                continuation.resume(location)
            }

            override fun onLocationAvailability(availability: LocationAvailability) {
                // When the provider reports no location available before a fix arrives, the
                // request is removed and null is returned instead of waiting.
                if (!availability.isLocationAvailable && isCompleted.compareAndSet(false, true)) {
                    client.removeLocationUpdates(this)
                    continuation.resume(null)
                }
            }
        }

        try {
            // Callbacks are delivered on the main looper, so the calling thread needs no looper of
            // its own.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            // Removes the update request if the coroutine is cancelled, for example by stop,
            // before a fix arrives.
            continuation.invokeOnCancellation {
                client.removeLocationUpdates(callback)
            }
        } catch (securityException: SecurityException) {
            // A missing-permission failure resumes with the exception, which fetchCurrentLocation
            // catches.
            continuation.resumeWithException(securityException)
        }

    }

    /**
     * 根据经纬度反向解析国家名称，失败时返回 null。
     */
    private suspend fun fetchCountryFromLocation(
        context: Context,
        latitude: Double,
        longitude: Double
    ): String? {

        val locale = LocalManageUtil.getSetLanguageLocale()
        // The geocoder uses the app's chosen language locale, so countryName comes back in that
        // language.
        val geocoder = Geocoder(context, locale)

        return try {
            // Android 13 and above offer a listener-based lookup; it is bridged into this
            // coroutine so both branches return the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                kotlinx.coroutines.suspendCancellableCoroutine { cont ->
                    geocoder.getFromLocation(
                        latitude,
                        longitude,
                        1,
                        object : Geocoder.GeocodeListener {
                            override fun onGeocode(list: MutableList<Address>) {
                                val addr = list.firstOrNull()
                                // Only the first of at most one address is read; a missing address
                                // or country name gives null.
                                cont.resume(addr?.countryName)
                            }

                            override fun onError(errorMessage: String?) {
                                cont.resume(null)
                            }
                        }
                    )
                }
            } else {
                // Before Android 13 the deprecated call blocks the calling thread and may return
                // null or an empty list.
                @Suppress("DEPRECATION")
                val list = geocoder.getFromLocation(latitude, longitude, 1)
                list?.firstOrNull()?.countryName
            }
        } catch (e: Exception) {
            HJLOG.error(TAG, "fetchCountryFromLocation failed: ${e.message}")
            null
        }
    }


    fun getLatitude(): String {
        return latitude ?: ""
    }

    fun getLongitude(): String {
        return longitude ?: ""
    }

    /**
     * Takes longitude before latitude, so positional calls must follow that order; initLocation
     * passes them by name.
     */
    fun setCoordinates(longitude: String?, latitude: String?) {
        LocationRepository.longitude = longitude
        LocationRepository.latitude = latitude
    }

    /**
     * 未解析到国家时回退到当前用户的 homeCountry。
     */
    fun getCountry(): String? {
        // Falls back to the current user's homeCountry, which is null as well when there is no
        // user.
        if (country == null) {
            return SimpleUser.getUser()?.homeCountry
        }
        return country
    }

    private const val TAG = "LocationRepository"
}
