/*
 * Float LiveData that holds a value from construction, 0f by default, so getValue asserts
 * non-null.
 */
package com.talledor.common.livedata

import androidx.lifecycle.MutableLiveData

class FloatLiveData(value: Float = 0f) : MutableLiveData<Float>(value) {

    override fun getValue(): Float {
        return super.getValue()!!
    }

}
