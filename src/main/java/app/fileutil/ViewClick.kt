/*
 * Kotlin shorthand for FileUtils.setClickListener; the default delay of 0 lets every click
 * through.
 */
package app.fileutil

import android.view.View

fun View.setClickListener(delay: Long = 0, block: (View) -> Unit) = FileUtils.setClickListener(this, delay, block, 1)
