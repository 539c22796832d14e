/*
 * LiveData of Double whose getValue reports 0.0 while no value is set.
 */
package com.talledor.common.livedata

import androidx.lifecycle.MutableLiveData

class DoubleLiveData : MutableLiveData<Double>() {

    override fun getValue(): Double {
        return super.getValue() ?: 0.0
    }
}
