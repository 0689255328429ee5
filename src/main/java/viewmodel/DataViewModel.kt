/*
 * ViewModel with no fields; its initializer only constructs a MutableLiveData.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DataViewModel:ViewModel() {
    init {
        // 创建后未保存
        MutableLiveData<Any>()
    }
}
