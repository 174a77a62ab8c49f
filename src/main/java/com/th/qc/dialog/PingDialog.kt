/*
 * Pings an address and shows the output, growing as it arrives, in a centered dialog. The address
 * comes in as the tag passed to show. onViewCreated starts PingUtils with it, appends each chunk
 * of output to a shared buffer and rewrites the whole text on the UI thread. The OK button only
 * dismisses the dialog.
 */
package com.th.qc.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.PingUtils
import com.th.qc.R
import com.th.qc.databinding.DialogPingBinding

class PingDialog : DialogFragment() {

    /**
     * StringBuffer's methods are synchronized, so appends from the ping callback and reads on the
     * UI thread don't overlap.
     */
    private val stringBuffer = StringBuffer()
    /**
     * Stays empty when show gets a null tag.
     */
    private var address = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    lateinit var binding: DialogPingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            val lp = window?.attributes?.apply {
                gravity = Gravity.CENTER
            }
            window?.attributes = lp
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The transaction committed here runs later, so address is already set when onViewCreated
        // reads it.
        super.show(manager, tag)
        // the tag carries the address to ping
        address = tag ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSure.clickNoRepeat { dismiss() }
        // The buffer is cleared each time the view is created, so a recreated view doesn't repeat
        // earlier output.
        stringBuffer.delete(0, stringBuffer.length)
        PingUtils.pingAddress(address) {
            stringBuffer.append(it)
            // When the fragment is detached, activity is null and the text update is skipped.
            activity?.runOnUiThread {
                binding.tvControl.text = stringBuffer.toString()
            }
        }
    }

}
