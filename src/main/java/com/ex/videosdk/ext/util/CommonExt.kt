/*
 * Small app-wide helpers; the color and drawable lookups always use BCApplication.instance, and
 * the screen width defaults to it, so callers need no Context of their own.
 */
package com.ex.videosdk.ext.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.util.ToastUtil
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * One main-looper Handler, created on first use, serves every loadingDelay call, so blocks run on
 * the main thread whatever thread posts them.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

// 在主线程延时执行
fun loadingDelay(delay: Long = 500L, block: () -> Unit) {
    mainHandler.postDelayed({ block() }, delay)
}

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun getResourcesColor(id: Int): Int = ContextCompat.getColor(BCApplication.instance, id)

fun getResourcesDra(id: Int): Drawable? = ContextCompat.getDrawable(BCApplication.instance, id)

// 屏幕宽度（px）
fun getScreenWidth(context: Context = BCApplication.instance): Int = context.resources.displayMetrics.widthPixels

fun <T> String.jsonToBean(clazz: Class<T>): T = Gson().fromJson(this, clazz)

inline fun <reified T> String.jsonToBean(): T = jsonToBean(T::class.java)

fun showToast(message: String) {
    ToastUtil.show(message)
}

/**
 * OkHttp encodes the string as UTF-8 unless mediaType names another charset.
 */
fun String.toRequestBody(mediaType: MediaType?): RequestBody = RequestBody.create(mediaType, this)
