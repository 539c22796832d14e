/*
 * LiveData of String whose getValue reports an empty string while unset.
 */
package com.talledor.common.livedata

import androidx.lifecycle.MutableLiveData

class StringLiveData : MutableLiveData<String>() {

    override fun getValue(): String {
        return super.getValue() ?: ""
    }

}
