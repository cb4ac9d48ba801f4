/*
 * Answers connectivity questions from the active network that ConnectivityManager reports, turns
 * mobile data on or off by reflection on the manager's internal service, and tells whether the
 * current Wi-Fi frequency falls inside a fixed band. Every query that takes a context goes through
 * getConnectivityManager and then getNetworkInfo, so a missing manager or no active network makes
 * it return false. Only isConnected reads the service from App.instance instead of a passed
 * context.
 */
package com.nortanix.xindongfawu.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build

import com.nortanix.xindongfawu.App

object NetworkUtil {
    fun isConnected(): Boolean {
        val manager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = manager?.activeNetworkInfo
        // This is false when there is no active network and when the active one reports itself
        // unavailable; the as? cast also turns a result of another type into false.
        return info != null && info.isAvailable
    }


    fun isNetworkAvailable(context : Context): Boolean {
        return getNetworkInfo(context)?.isAvailable ?: false
    }

    fun isWifiDataAvailable(context : Context): Boolean {
        val networkInfo = getNetworkInfo(context)
        // Only the type of the active network is compared, not its availability, so an active
        // Wi-Fi network that reports itself unavailable still gives true here.
        return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }

    fun isMobileDataAvailable(context : Context): Boolean {
        val networkInfo = getNetworkInfo(context)
        return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE
    }

    // 通过反射调用隐藏的 setMobileDataEnabled
    fun setMobileDataEnabled(context : Context, enabled: Boolean) {
        val connectivityManager = getConnectivityManager(context)
        try {
            // A null manager makes the !! throw inside the try, so that case, like a missing field
            // or method, is only printed and the setting is left as it was.
            val connectivityManagerClz = Class.forName(connectivityManager!!.javaClass.name)
            val iConnectivityManagerField = connectivityManagerClz.getDeclaredField("mService")
            iConnectivityManagerField.isAccessible = true
            // Reads the mService object held by this manager instance; setMobileDataEnabled is
            // then looked up on that object's runtime class with a primitive boolean parameter.
            val iConnectivityManager = iConnectivityManagerField[connectivityManager]
            val iConnectivityManagerClz = Class.forName(iConnectivityManager.javaClass.name)
            val setMobileDataEnabledMethod = iConnectivityManagerClz.getDeclaredMethod("setMobileDataEnabled", java.lang.Boolean.TYPE)
            setMobileDataEnabledMethod.isAccessible = true
            setMobileDataEnabledMethod.invoke(iConnectivityManager, enabled)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取网络信息
     */
    private fun getNetworkInfo(context: Context): NetworkInfo? {
        val connectivityManager = getConnectivityManager(context)
        return connectivityManager?.activeNetworkInfo
    }

    private fun getConnectivityManager(context: Context): ConnectivityManager? {
        var manager: ConnectivityManager? = null
        try {
            // If getSystemService returns null or another type, the cast throws, the exception is
            // printed and null is returned.
            manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return manager
    }

    fun isWifi5G(context: Context) : Boolean{
        //  获取WiFi服务
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        //  获得当前连接的WiFi信息
        val wifiInfo = wifiManager.connectionInfo

        //  获取信道频率
        var currentFrequency = 0
        if (Build.VERSION.SDK_INT > 21) { //  API>21, 直接使用 WifiInfo.getFrequency()
            currentFrequency = wifiInfo.frequency
        } else { //  API<=21, 使用 getScanResults() 判断
            val ssid = wifiInfo.ssid
            ssid?.let {
                if (it.length > 2) {
                    // This drops the first and last characters, so a quoted "\"Home\"" becomes
                    // Home for comparison with ScanResult.SSID; the length check keeps substring
                    // from failing on shorter values.
                    val formattedSSID = it.substring(1, ssid.length - 1)
                    val scanResults = wifiManager.scanResults
                    for (result in scanResults) {
                        if (result.SSID == formattedSSID) {
                            // The first scan result whose SSID matches wins; with no match the
                            // frequency stays 0 and the method returns false.
                            currentFrequency = result.frequency
                            break
                        }
                    }
                }
            }
        }
        // Both bounds are exclusive: 5180 gives true, 2437 gives false, and exactly 4900 or 5900
        // gives false.
        return (currentFrequency > 4900 && currentFrequency < 5900);
    }
}
