/*
 * Burns a certificate onto a device: it asks WifiControlManager for the certificate's URL and MD5,
 * downloads the file to app storage as cert.bin, then hands the file path to CertManager.
 * CertManager reports back through the CertCallBack methods. It sends outgoing chunks through
 * executeCertSend, which writes them over Bluetooth, while the host must pass the device's replies
 * into receiveCertData. A failure at any stage shows a message and the retry row, and retry
 * restarts from the fetch. Success and cancel are announced on EventBus.
 */
package com.project.huancaiapp.dialogs

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.clj.fastble.BleManager
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.hjq.http.request.DownloadRequest
import com.project.huancaiapp.R
import com.th.cert.callback.CertCallBack
import com.th.cert.core.CertManager
import com.th.common.bean.BlueMessage
import com.th.common.bean.CertBean
import com.th.common.bean.EventBusMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.interfaces.RequestCallback
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.wifi.WifiControlManager
import org.greenrobot.eventbus.EventBus
import java.io.File

class BurnCertDialog : DialogFragment(), CertCallBack {

    private lateinit var mTvCancel: TextView
    /**
     * Assigned in initView from the shared CertManager instance, so receiveCertData and release
     * throw if called before onCreateDialog has run.
     */
    lateinit var mCertManager: CertManager
    lateinit var mTvLoadingTip: TextView
    private lateinit var mTvRetry: TextView
    lateinit var mllRetry: LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_burn_cert)
        dialog.setCanceledOnTouchOutside(false)
        // Returning true for BACK consumes the key, so the dialog can only close through cancel or
        // success, and both of those post an EventBus message.
        dialog.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> true
                else -> false
            }
        }
        // Centres the window and stretches it to full width; the attributes must be assigned back
        // for the change to apply.
        dialog.window?.let { window ->
            val lp = window.attributes
            lp?.gravity = Gravity.CENTER
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
        initView(dialog)
        return dialog
    }

    private fun initView(dialog: Dialog) {
        mCertManager = CertManager.instance
        mTvLoadingTip = dialog.findViewById(R.id.tv_loading_tip)
        mTvCancel = dialog.findViewById(R.id.tv_cancel)
        mTvRetry = dialog.findViewById(R.id.tv_retry)
        mllRetry = dialog.findViewById(R.id.ll_retry)
        // Retry reruns the whole sequence, including the fresh fetch of certificate info, not just
        // the burn.
        mTvRetry.clickNoRepeat {
            getCert()
        }
        // Dismisses first and then posts the cancel message so that listeners can react.
        mTvCancel.clickNoRepeat {
            dismiss()
            EventBus.getDefault().post(EventBusMessage("MSG_EVENT_CANCEL_CERT"))
        }
        getCert()
    }

    private fun getCert() {
        mTvLoadingTip.text = getString(R.string.cert_device_busy)
        mllRetry.visibility = View.GONE
        // Removes any cert.bin left by an earlier attempt before the new download writes to the
        // same path.
        val saveFile = File(requireContext().filesDir, "cert.bin")
        if (saveFile.exists()) {
            saveFile.delete()
        }
        WifiControlManager.getInstance()
            .getDeviceCert(this, object : RequestCallback<CertBean> {
                override fun result(data: CertBean?) {
                    // Stays null only when data is null, which sends control to the no-certificate
                    // branch below.
                    var downloadRequest: DownloadRequest? = null
                    if (data != null) {
                        downloadRequest = EasyHttp.download(this@BurnCertDialog)
                            .method(HttpMethod.GET)
                            .file(File(requireContext().filesDir, "cert.bin"))
                            .url(data.certUrl)
                            .md5(data.certMd5)
                            .listener(object : OnDownloadListener {
                                override fun onStart(file: File?) {
                                    mTvLoadingTip.text = getString(R.string.cert_device_busy)
                                    mllRetry.visibility = View.GONE
                                }

                                override fun onProgress(file: File?, progress: Int) {

                                }

                                override fun onComplete(file: File?) {
                                    // An empty file is treated like a missing one, so a zero-byte
                                    // download never reaches CertManager.
                                    if (file != null && file.length() > 0) {
                                        // Passes the split-write count configured in BleManager,
                                        // together with this dialog as the callback for progress
                                        // and outgoing data.
                                        mCertManager.startCert(
                                            file.absolutePath,
                                            BleManager.getInstance().splitWriteNum,
                                            this@BurnCertDialog
                                        )
                                    } else {
                                        // Downloaded certificate is missing or empty
                                        mTvLoadingTip.text = getString(R.string.cert_device_not_prepared)
                                        mllRetry.visibility = View.VISIBLE
                                    }
                                }

                                // Only the stack trace is logged; the user sees the generic
                                // not-prepared message and can retry.
                                override fun onError(file: File?, e: Exception?) {
                                    e?.printStackTrace()
                                    mTvLoadingTip.text = getString(R.string.cert_device_not_prepared)
                                    mllRetry.visibility = View.VISIBLE
                                }

                                override fun onEnd(file: File?) {

                                }

                            })
                            .start()
                    }

                    if (downloadRequest == null) {
                        // No certificate info returned for the device
                        mTvLoadingTip.text = getString(R.string.cert_device_not_prepared)
                        mllRetry.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Hides retry while a burn is running so that a second attempt cannot be started over it.
     */
    override fun onCertStart() {
        mllRetry.visibility = View.GONE
    }

    override fun onCertProgress(progress: Int) {
        Log.e("JoyLight", "cert---$progress")
    }

    /**
     * Posts the success message before dismiss, so the tip text set here may never be seen.
     */
    override fun onCertSuccess() {
        mllRetry.visibility = View.GONE
        mTvLoadingTip.text = getString(R.string.cert_device_file_verification_success)
        EventBus.getDefault().post(BlueMessage("EVENT_WIFI_CERT_SUCCESS"))
        dismiss()
    }

    override fun onCertError(code: Int, messageRes: Int) {
        // A negative messageRes means no specific message, so the generic text is shown; for
        // example, -1 shows cert_device_not_prepared.
        val msg = if (messageRes < 0) {
            getString(R.string.cert_device_not_prepared)
        } else{
            getString(messageRes)
        }
        mTvLoadingTip.text = msg
        mllRetry.visibility = View.VISIBLE
    }

    override fun executeCertSend(data: ByteArray?) {
        // Null chunks are dropped without sending anything.
        if (data != null) {
            BlueConnectionUtil.getInstance().writeCmd(data)
        }
    }

    fun receiveCertData(command: Byte, data: ByteArray?) {
        // The host must forward the device's replies here, or CertManager never receives the
        // device's answers.
        mCertManager.receiveCertData(command, data)
    }

    /**
     *  资源回收
     */
    fun release() {
        // Frees CertManager's resources; calling this before the dialog was created throws,
        // because mCertManager is still unset.
        mCertManager.release()
    }
}
