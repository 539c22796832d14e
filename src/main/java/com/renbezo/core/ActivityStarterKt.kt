/*
 * Builds explicit Intents from key–value pairs and starts activities from a FragmentActivity, a
 * Fragment or a nullable activity. putExtras picks the Intent.putExtra overload from each value's
 * runtime type. The result variants share one path: they build or receive an Intent and increment
 * the shared ActivityLauncher.requestCount. They then pass that number, the Intent and a
 * ResultCallback (wrapping the caller's callback, the FragmentManager and the fragment) to a new
 * GhostFragment through init, and only then add that fragment to the manager. The Fragment-based
 * and nullable-activity variants do nothing and return null when there is no activity.
 */
package com.renbezo.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ex.videosdk.util.GhostFragment
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * ActivityStarterKt - 活动启动和结果处理的Kotlin扩展函数
 * 提供简化的Activity间跳转和结果处理功能
 */

/**
 * 扩展函数：向Intent添加额外参数
 * @param params 键值对参数数组
 * @return 返回当前Intent以支持链式调用
 */
@Suppress("UNCHECKED_CAST")
public fun Intent.putExtras(vararg params: Pair<String, Any?>) = apply {
    // With no pairs the Intent is returned untouched; apply always returns the same Intent, so
    // calls can be chained.
    if (params.isEmpty()) return@apply

    // The first matching branch wins, so order matters: a String hits the String branch before
    // CharSequence or Serializable. A null value, or a type that matches no branch, is skipped
    // without error.
    params.forEach { param ->
        when (val value = param.second) {
            is String -> putExtra(param.first, value)
            is Int -> putExtra(param.first, value)
            is Byte -> putExtra(param.first, value)
            is Char -> putExtra(param.first, value)
            is Long -> putExtra(param.first, value)
            is Float -> putExtra(param.first, value)
            is Short -> putExtra(param.first, value)
            is Double -> putExtra(param.first, value)
            is Boolean -> putExtra(param.first, value)
            is Bundle -> putExtra(param.first, value)
            is IntArray -> putExtra(param.first, value)
            is ByteArray -> putExtra(param.first, value)
            is CharArray -> putExtra(param.first, value)
            is LongArray -> putExtra(param.first, value)
            is FloatArray -> putExtra(param.first, value)
            is Parcelable -> putExtra(param.first, value)
            is ShortArray -> putExtra(param.first, value)
            is DoubleArray -> putExtra(param.first, value)
            is BooleanArray -> putExtra(param.first, value)
            is CharSequence -> putExtra(param.first, value)
            is Array<*> -> when{
                // isArrayOf tests the array's runtime element type, not its contents: arrayOf("a")
                // is a String array and lands here, while arrayOf<Any>("a") fails all three checks
                // and is stored as Serializable.
                value.isArrayOf<String>() -> putExtra(param.first, value as Array<String?>)
                value.isArrayOf<Parcelable>() -> putExtra(param.first, value as Array<Parcelable?>)
                value.isArrayOf<CharSequence>() -> putExtra(param.first, value as Array<CharSequence?>)
                else -> putExtra(param.first, value as Serializable)
            }
            is Serializable -> putExtra(param.first, value)
        }
    }

}

/**
 * 扩展函数：启动指定Activity并传递参数
 * @param TARGET 目标Activity类型
 * @param params 要传递的参数
 */
public inline fun <reified TARGET : Activity> FragmentActivity.startActivity(
    vararg params: Pair<String, Any?>
) {
    // TARGET is reified, so its Java class is resolved at each inline call site.
    startActivity(
        Intent(this,TARGET::class.java).putExtras(*params)
    )
}

/**
 * 扩展函数：启动指定Activity并传递参数，通过回调接收返回结果
 * @param TARGET 目标Activity类型
 * @param params 要传递的参数
 * @param callback 结果回调
 */
public inline fun <reified TARGET : Activity> FragmentActivity.startActivityForResult(
    vararg params: Pair<String, Any?>,
    noinline callback: (data: Intent?) -> Unit) {
    // Extras are added before the Intent is handed to the fragment.
    val intent=Intent(this,TARGET::class.java).putExtras(*params)

    val manager=this.supportFragmentManager
    val fragment=GhostFragment()

    // The counter is shared by every result variant and is incremented before init, so the
    // fragment receives the updated value.
    ActivityLauncher.requestCount++
    fragment.init(
        ActivityLauncher.requestCount,
        intent, ResultCallback(
            callback,
            manager,
            fragment,
        ) as (Intent?) -> Unit
    )

    // init runs before the transaction, so the fragment already holds its request data when the
    // manager attaches it. Every such fragment gets the same tag, its simple class name.
    // commitAllowingStateLoss lets the add proceed even after the activity's state has been saved.
    manager.beginTransaction().add(fragment, fragment::class.java.simpleName)
        .commitAllowingStateLoss()
}

/**
 * 扩展函数：启动指定Activity并传递参数
 * @param TARGET 目标Activity类型
 * @param params 要传递的参数
 */
public inline fun <reified TARGET : Activity> Fragment.startActivity(
    vararg params: Pair<String, Any?>
)= activity?.run {
    // Inside run the receiver is the host activity, so it is both the Intent's Context and the
    // caller of startActivity; a detached fragment starts nothing and yields null.
    startActivity(
        Intent(this,TARGET::class.java).putExtras(*params)
    )
}

/**
 * 扩展函数：启动指定Activity并传递参数
 * @param target 目标Activity类型
 * @param params 要传递的参数
 */
public fun FragmentActivity.startActivity(
    target: KClass<out Activity> ,
    vararg params: Pair<String, Any?>
) {
    // Takes the target as a KClass for callers that cannot use a reified type parameter.
    startActivity(
        Intent(this, target.java).putExtras(*params)
    )
}

/**
 * 扩展函数：启动指定Activity并传递参数
 * @param target 目标Activity类型
 * @param params 要传递的参数
 */
public fun Fragment.startActivity(
    target: KClass<out Activity> ,
    vararg params: Pair<String, Any?>
)= activity?.run {
    startActivity(
        Intent(this,target.java).putExtras(*params)
    )
}

/**
 * 扩展函数：启动指定Activity并传递参数，通过回调接收返回结果
 * @param TARGET 目标Activity类型
 * @param params 要传递的参数
 * @param callback 结果回调
 */
public inline fun <reified TARGET : Activity> Fragment.startActivityForResult(
    vararg params: Pair<String, Any?>,
    noinline callback: (data: Intent?) -> Unit)= activity?.run {
    // Same flow as the FragmentActivity variant, but driven through the host activity and its
    // supportFragmentManager, not the fragment's own child manager.
    val intent=Intent(this,TARGET::class.java).putExtras(*params)

    val manager=this.supportFragmentManager
    val fragment=GhostFragment()

    ActivityLauncher.requestCount++
    fragment.init(
        ActivityLauncher.requestCount,
        intent, ResultCallback(
            callback,
            manager,
            fragment,
        ) as (Intent?) -> Unit
    )

    manager.beginTransaction().add(fragment, fragment::class.java.simpleName)
        .commitAllowingStateLoss()
    // Makes run yield Unit instead of the commit's Int, so the function returns Unit?.
    Unit
}

/**
 * 扩展函数：启动指定Activity并传递参数，通过回调接收返回结果
 * @param target 目标Activity类型
 * @param params 要传递的参数
 * @param callback 结果回调
 */
public fun FragmentActivity.startActivityForResult(
    target: KClass<out Activity> ,
    vararg params: Pair<String, Any?>,
    callback: (data: Intent?) -> Unit) {
    val intent=Intent(this,target.java).putExtras(*params)

    val manager=this.supportFragmentManager
    val fragment=GhostFragment()

    ActivityLauncher.requestCount++
    fragment.init(
        ActivityLauncher.requestCount,
        intent, ResultCallback(
            callback,
            manager,
            fragment,
        ) as (Intent?) -> Unit
    )

    manager.beginTransaction().add(fragment, fragment::class.java.simpleName)
        .commitAllowingStateLoss()
}

/**
 * 扩展函数：启动指定Activity并传递参数，通过回调接收返回结果
 * @param target 目标Activity类型
 * @param params 要传递的参数
 * @param callback 结果回调
 */
public fun Fragment.startActivityForResult(
    target: KClass<out Activity> ,
    vararg params: Pair<String, Any?>,
    callback: (data: Intent?) -> Unit) = activity?.run {
    val intent=Intent(this,target.java).putExtras(*params)

    val manager=this.supportFragmentManager
    val fragment=GhostFragment()

    ActivityLauncher.requestCount++
    fragment.init(
        ActivityLauncher.requestCount,
        intent, ResultCallback(
            callback,
            manager,
            fragment,
        ) as (Intent?) -> Unit
    )

    manager.beginTransaction().add(fragment, fragment::class.java.simpleName)
        .commitAllowingStateLoss()
    Unit
}

/**
 * 扩展函数：以给定Intent启动Activity，通过回调接收返回结果
 * @param intent 要启动的Intent
 * @param callback 结果回调
 */
public fun Fragment.startActivityForResult(
    intent: Intent,
    callback: (data: Intent?) -> Unit) = activity?.run {

    // The Intent is used as given; no extras are added here.
    val manager=this.supportFragmentManager
    val fragment=GhostFragment()

    ActivityLauncher.requestCount++
    fragment.init(
        ActivityLauncher.requestCount,
        intent, ResultCallback(
            callback,
            manager,
            fragment,
        ) as (Intent?) -> Unit
    )

    manager.beginTransaction().add(fragment, fragment::class.java.simpleName)
        .commitAllowingStateLoss()
    Unit
}

/**
 * 以给定Intent启动Activity，通过回调接收返回结果；activity为空时不做任何操作
 * @param activity 发起跳转的Activity
 * @param intent 要启动的Intent
 * @param callback 结果回调
 */
public fun startActivityForResult(
    activity: FragmentActivity?,
    intent: Intent,
    callback: (data: Intent?) -> Unit) = activity?.run {

    // A null activity skips everything, so no fragment is created and the callback is not
    // registered.
    val manager=this.supportFragmentManager
    val fragment=GhostFragment()

    ActivityLauncher.requestCount++
    fragment.init(
        ActivityLauncher.requestCount,
        intent, ResultCallback(
            callback,
            manager,
            fragment,
        ) as (Intent?) -> Unit
    )

    manager.beginTransaction().add(fragment, fragment::class.java.simpleName)
        .commitAllowingStateLoss()
    Unit
}
