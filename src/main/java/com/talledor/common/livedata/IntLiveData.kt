/*
 * LiveData of Int whose getValue reports 0 while no value is set.
 */
package com.talledor.common.livedata

import androidx.lifecycle.MutableLiveData

class IntLiveData : MutableLiveData<Int>() {

    override fun getValue(): Int {
        return super.getValue() ?: 0
    }
}
