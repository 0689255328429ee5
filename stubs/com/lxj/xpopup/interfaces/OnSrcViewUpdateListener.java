// Stand-in for XPopup (com.lxj.xpopup), which no served package provides: the source-view listener, called by the viewer with the shown position.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
