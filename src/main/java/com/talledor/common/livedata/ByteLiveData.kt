/*
 * LiveData of Byte whose getValue reports 0 while no value is set.
 */
package com.talledor.common.livedata

import androidx.lifecycle.MutableLiveData

class ByteLiveData : MutableLiveData<Byte>() {

    override fun getValue(): Byte {
        return super.getValue() ?: 0
    }
}
