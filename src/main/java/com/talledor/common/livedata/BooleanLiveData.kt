/*
 * LiveData of Boolean whose getValue reports false while no value is set.
 */
package com.talledor.common.livedata

import androidx.lifecycle.MutableLiveData

class BooleanLiveData : MutableLiveData<Boolean>() {

    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}
