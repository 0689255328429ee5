// Stand-in for the Android data binding runtime (androidx.databinding), which no served package provides: the library's mapper, which maps no layout.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
