/*
 * LiveData of Short whose getValue reports 0 while no value is set.
 */
package com.talledor.common.livedata

import androidx.lifecycle.MutableLiveData

class ShortLiveData : MutableLiveData<Short>() {

    override fun getValue(): Short {
        return super.getValue() ?: 0
    }
}
