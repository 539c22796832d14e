/*
 * Reads the ViewModel class from the second type argument of obj's generic superclass.
 */
package com.renbezo.core

import java.lang.reflect.ParameterizedType

// 通过反射取父类的第二个泛型参数（下标 1）作为 ViewModel 的类型
fun <VM> resolveViewModelClass(obj: Any): Class<VM> {
    // If the superclass is not parameterized or has fewer than two type arguments, the null result
    // fails this non-null cast.
    return (obj.javaClass.genericSuperclass as? ParameterizedType)
        ?.actualTypeArguments?.getOrNull(1) as Class<VM>
}
