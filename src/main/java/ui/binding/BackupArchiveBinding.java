/*
 * Abstract holder for the backup screen's views. The constructor receives five views from the
 * subclass and keeps the backup button, the list view and the archive list text as public fields.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BackupArchiveBinding extends ViewDataBinding {
    public final Button backupButton;
    public final RecyclerView recyclerView;
    public final AppCompatTextView archiveListText;

    /**
     * The argument order must match the subclass's casts, because the subclass picks each view by
     * its numbered array slot.
     */
    public BackupArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button backupButton, RecyclerView recyclerView, AppCompatTextView archiveListText,
        AppCompatTextView archiveReminderText, AppCompatTextView officialWebsiteText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backupButton = backupButton;
      this.recyclerView = recyclerView;
      this.archiveListText = archiveListText;
    }
}
