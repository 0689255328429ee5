package viewmodel

import androidx.lifecycle.n_2
import androidx.lifecycle.w_2

class DataViewModel:w_2() {
    init {
        // 创建后未保存
        n_2<Any>()
    }
}
