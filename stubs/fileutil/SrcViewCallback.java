// Stand-in for XPopup's source-view listener (com.lxj.xpopup), which no served package provides: the viewer calls it with the shown position.
package fileutil;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface SrcViewCallback {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
