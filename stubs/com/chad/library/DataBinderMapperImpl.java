// Stand-in for the data binding mapper (androidx.databinding) of the adapter library, which no served package provides: it maps no layout.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
