/*
 * Uses a ContentProvider as a startup hook, because Android creates providers before
 * Application.onCreate. Its onCreate stores the application for getApp and requests network
 * updates through a NetworkStateCallback. It also registers an ActivityLifecycleLogger when
 * enableCallbacks is true. Its query, insert, update, delete and getType methods do nothing and
 * return null or 0.
 */
package com.ex.videosdk.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import androidx.core.content.ContextCompat
import com.renbezo.core.ActivityLifecycleLogger
import com.renbezo.core.NetworkStateCallback

class Ktx: ContentProvider() {

    companion object{

        /**
         * Read only inside init, so a change has effect only if it is made before the provider is
         * created.
         */
        var enableCallbacks = true
        private lateinit var app: Application

        /**
         * Throws UninitializedPropertyAccessException if called before init has run.
         */
        fun getApp() = app
    }



    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        init(context!!.applicationContext as Application)
        return true
    }

    fun init(application: Application) {
        app = application

        val connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager::class.java)
        val callback = NetworkStateCallback()
        // If the ConnectivityManager lookup returns null, the safe call skips the network request.
        connectivityManager?.requestNetwork(
            NetworkRequest.Builder().build(),
            callback
        )

        if(enableCallbacks){
            application.registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
        }
    }

    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?
    ): Cursor? {
        return null;
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String?>?
    ): Int {
        return 0
    }
}
