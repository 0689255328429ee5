/*
 * Shows a transparent, untitled dialog that spans the screen width, inflated through data binding
 * from a permission layout. The cancel text only dismisses it. The confirm text runs the caller's
 * onConfirm callback and then dismisses.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.fileutil.FileUtils
import terraria.gamesave.modapk.mod.R
import ui.binding.PermissionDialogBinding

/**
 * cancelable only feeds setCanceledOnTouchOutside; back-key cancel keeps Dialog's default.
 */
class PermissionDialog private constructor(
    context: Context,
    cancelable: Boolean,
    private val onConfirm: () -> Unit
) : Dialog(context) {

    companion object {
        fun create(
            context: Context,
            cancelable: Boolean,
            onConfirm: () -> Unit
        ): PermissionDialog {
            return PermissionDialog(context, cancelable, onConfirm)
        }
    }

    private var binding: PermissionDialogBinding? = null

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Assigning the attributes back pushes the MATCH_PARENT width to the window, so the dialog
        // fills the screen width instead of wrapping its content.
        window?.apply {
            attributes = attributes.apply {
                this?.width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        // Inflated with no parent and not attached, so setContentView below is what places the
        // root view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_permission_apply,
            null,
            false
        )
        binding?.root?.let { setContentView(it) }
        setCanceledOnTouchOutside(cancelable)
        window?.setWindowAnimations(R.style.IOSAnimStyle)

        binding?.cancelText?.let {
            FileUtils.setClickListener(
                it,
                0,
                { _ -> dismiss() },
                1
            )
        }
        // onConfirm runs before dismiss, so the callback executes while the dialog is still
        // showing.
        binding?.confirmText?.let {
            FileUtils.setClickListener(
                it,
                0L,
                { _ ->
                    onConfirm.invoke()
                    dismiss()
                },
                1
            )
        }
    }
}
