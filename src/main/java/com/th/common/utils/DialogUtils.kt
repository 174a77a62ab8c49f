/*
 * The app's common dialogs, each built on the existing dialog layouts and returned already shown
 * (except getKnowDialog): a loading spinner, a two-button confirm, a one-button notice with or
 * without a title and an action, and the bottom sheet of a device's more actions. A button always
 * dismisses its dialog before running the caller's action.
 */
package com.th.common.utils

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.th.common.R
import com.th.common.databinding.DialogConfirmBinding
import com.th.common.databinding.DialogDeviceMoreActionBinding
import com.th.common.databinding.DialogKownBinding
import com.th.common.databinding.DialogKownWithTitleBinding

object DialogUtils {

    /**
     * A spinner with the text below it when the text is not empty. Back cancels it unless the
     * caller's key listener consumes the key; an outside touch does not.
     */
    fun loadingDialog(context: Context, text: String?): AlertDialog {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val padding = DensityUtil.dp2px(24f)
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(ProgressBar(context))
        if (!TextUtils.isEmpty(text)) {
            val tv = TextView(context)
            tv.text = text
            layout.addView(tv)
        }
        val dialog = show(context, layout, Gravity.CENTER, false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Cancel and confirm with the default button names.
     */
    fun showConfirmDialog(context: Context, msg: String, cancel: () -> Unit, sure: () -> Unit): AlertDialog {
        return showConfirmDialog(
            context, msg, context.getString(R.string.cancel),
            context.getString(R.string.common_base_sure), cancel, sure
        )
    }

    fun showConfirmDialog(
        context: Context, msg: String, leftName: String, rightName: String,
        cancel: () -> Unit, sure: () -> Unit
    ): AlertDialog {
        val binding = DialogConfirmBinding.inflate(LayoutInflater.from(context))
        binding.tvTipMsg.text = msg
        binding.tvCancel.text = leftName
        binding.tvSure.text = rightName
        val dialog = show(context, binding.root, Gravity.CENTER, true)
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
            cancel()
        }
        binding.tvSure.setOnClickListener {
            dialog.dismiss()
            sure()
        }
        return dialog
    }

    /**
     * A notice with one button; action runs after the button closes it.
     */
    @JvmOverloads
    fun showKnowDialog(context: Context, msg: String, action: () -> Unit = {}): AlertDialog {
        val dialog = getKnowDialog(context, msg, action)
        dialog.show()
        return dialog
    }

    /**
     * Like showKnowDialog; with cancelable false neither back nor an outside touch closes it, so
     * the action is sure to run.
     */
    fun showKnowDialogWithAction(
        context: Context, msg: String, cancelable: Boolean = true, action: () -> Unit
    ): AlertDialog {
        val dialog = showKnowDialog(context, msg, action)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        return dialog
    }

    fun showKnowDialogWithTitle(context: Context, title: String, msg: String): AlertDialog {
        val binding = DialogKownWithTitleBinding.inflate(LayoutInflater.from(context))
        binding.tvTipTitle.text = title
        binding.tvTipMsg.text = msg
        binding.tvSure.setText(R.string.common_base_know)
        val dialog = build(context, binding.root, Gravity.CENTER, true)
        binding.tvSure.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }

    /**
     * Built but not shown, for callers that keep it and show it on demand.
     */
    @JvmOverloads
    fun getKnowDialog(context: Context, msg: String, action: () -> Unit = {}): AlertDialog {
        val binding = DialogKownBinding.inflate(LayoutInflater.from(context))
        binding.tvTipMsg.text = msg
        binding.tvSure.setText(R.string.common_base_know)
        val dialog = build(context, binding.root, Gravity.CENTER, true)
        binding.tvSure.setOnClickListener {
            dialog.dismiss()
            action()
        }
        return dialog
    }

    /**
     * Bottom sheet with cancel and delete.
     */
    fun showDeviceMoreActionDialog(context: Context, cancel: () -> Unit, delete: () -> Unit): AlertDialog {
        val binding = DialogDeviceMoreActionBinding.inflate(LayoutInflater.from(context))
        binding.tvCancel.setText(R.string.cancel)
        binding.tvDelete.setText(R.string.delete)
        val dialog = show(context, binding.root, Gravity.BOTTOM, true)
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
            cancel()
        }
        binding.tvDelete.setOnClickListener {
            dialog.dismiss()
            delete()
        }
        return dialog
    }

    private fun show(context: Context, view: View, gravity: Int, outsideCancel: Boolean): AlertDialog {
        val dialog = build(context, view, gravity, outsideCancel)
        dialog.show()
        return dialog
    }

    /**
     * A full-width dialog in the MyDialog style whose content is view; the window settings are
     * applied when it is first shown.
     */
    private fun build(context: Context, view: View, gravity: Int, outsideCancel: Boolean): AlertDialog {
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.MyDialog))
            .setView(view)
            .create()
        dialog.setCanceledOnTouchOutside(outsideCancel)
        dialog.setOnShowListener {
            val window = dialog.window ?: return@setOnShowListener
            window.setGravity(gravity)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }
}
