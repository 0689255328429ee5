// Stand-in for the Android data binding runtime (androidx.databinding), which no served package provides: the library's mapper, which maps no layout.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.d_2;

public class DataBinderMapperImpl extends d_2 {
}
