/*
 * Builds an untitled dialog with a transparent window from one shared layout template. An integer
 * mode, fixed at construction, decides which of the text input and the three buttons stay visible.
 * Each button reports a fixed code to an optional listener and then dismisses the dialog. Callers
 * get an instance from create, may chain setTitle and setMessage, set a listener, and call show.
 * The click handlers read the listener only when pressed, so it can be set at any time before a
 * click.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.fileutil.FileUtils
import terraria.gamesave.modapk.mod.R

/**
 * The constructor is private, so create is the only way in; cancelable only controls whether a
 * touch outside the dialog cancels it.
 */
class ConfirmDialog private constructor(
    context: Context,
    private var mode: Int,
    private val cancelable: Boolean
) : Dialog(context) {

    interface ButtonListener {
        fun onButtonClick(dialog: ConfirmDialog, code: Int)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, mode: Int): ConfirmDialog {
            return ConfirmDialog(context, mode, true)
        }
    }

    /**
     * Kept so that show can ask this inflated view for a fresh layout pass.
     */
    private val root: View
    @JvmField
    var listener: ButtonListener? = null
    /**
     * Reads and writes the same backing field as listener, so setting either name replaces the one
     * listener.
     */
    var buttonListener: ButtonListener?
        get() = listener
        set(value) { listener = value }

    private var title: TextView? = null
    private var content: TextView? = null
    var input: EditText? = null
    var cancelButton: TextView? = null
    var confirmButton: TextView? = null
    private var thirdButton: TextView? = null

    init {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background, so only the inflated layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        root = View.inflate(context, R.layout.dialog_common_template, null)
        setContentView(root)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        // These lookups only work after setContentView; an id absent from the layout yields null,
        // and every later use goes through ?. so it is skipped.
        title = findViewById(R.id.tv_title)
        content = findViewById(R.id.tv_content)
        input = findViewById(R.id.et_input)
        cancelButton = findViewById(R.id.tv_cancel)
        confirmButton = findViewById(R.id.tv_confirm)
        thirdButton = findViewById(R.id.tv_third)
        val clickLayout: RelativeLayout? = findViewById(R.id.rl_click)

        setCanceledOnTouchOutside(cancelable)

        // Each mode decides which of the input and buttons are shown.
        when (mode) {
            // Mode 3 leaves only the confirm button, forcing it visible whatever the layout's
            // default is.
            3 -> {
                input?.visibility = View.GONE
                confirmButton?.visibility = View.VISIBLE
                cancelButton?.visibility = View.GONE
            }
            4 -> {
                input?.visibility = View.GONE
            }
            // Mode 5 hides the input and both cancel and confirm, so the third button keeps
            // whatever visibility the layout gives it.
            5 -> {
                input?.visibility = View.GONE
                cancelButton?.visibility = View.GONE
                confirmButton?.visibility = View.GONE
            }
            // Mode 6 is the only case that keeps the input shown; it also hides the third button.
            6 -> {
                thirdButton?.visibility = View.GONE
            }
            7 -> {
                input?.visibility = View.GONE
                cancelButton?.visibility = View.GONE
            }
            8 -> {
                input?.visibility = View.GONE
            }
            9 -> {
                input?.visibility = View.GONE
                thirdButton?.visibility = View.VISIBLE
            }
            10 -> {
                input?.visibility = View.GONE
            }
            11 -> {
                input?.visibility = View.GONE
                thirdButton?.visibility = View.VISIBLE
            }
            else -> {
                // Modes 4, 8 and 10 and any unlisted mode all end up here in effect: only the
                // input is hidden.
                input?.visibility = View.GONE
            }
        }

        // Cancel reports 2, confirm 3 and third 4. The listener runs before dismiss, so it can
        // still read input while the dialog is up. With no listener set, a click only dismisses.
        cancelButton?.let {
            FileUtils.setClickListener(it, 0, { _ ->
                listener?.onButtonClick(this, 2)
                dismiss()
            }, 1)
        }

        confirmButton?.let {
            FileUtils.setClickListener(it, 0, { _ ->
                listener?.onButtonClick(this, 3)
                dismiss()
            }, 1)
        }

        thirdButton?.let {
            FileUtils.setClickListener(it, 0, { _ ->
                listener?.onButtonClick(this, 4)
                dismiss()
            }, 1)
        }
    }

    /**
     * A null message keeps the current text; returning this lets calls chain.
     */
    fun setMessage(sequence: CharSequence?): ConfirmDialog {
        if (sequence == null) {
            return this
        }
        content?.text = sequence
        return this
    }

    /**
     * A String? overload beside Dialog's own setTitle methods; null leaves the title text
     * unchanged.
     */
    fun setTitle(s: String?): ConfirmDialog {
        if (s == null) {
            return this
        }
        title?.text = s
        return this
    }

    /**
     * Requests a new layout so that text and visibility set after construction are measured before
     * the window appears.
     */
    override fun show() {
        root.requestLayout()
        super.show()
    }

    /**
     * An empty body means the back key neither cancels nor dismisses this dialog.
     */
    override fun onBackPressed() {}
}
