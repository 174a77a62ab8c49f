/*
 * Keeps one process-wide binding to RecordService and shows or hides its notice as the binding
 * changes. bindRecordService starts the bind, and the ServiceConnection callback later sets
 * serviceConnect, stores the service and shows the notice. unBindRecord reverses this only while
 * serviceBound is true. Both the flags and the stored service live in the single lazily created
 * instance, so every caller shares them.
 */
package com.th.common.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.th.common.CaiApplication
import com.th.common.R

class RecordServiceUtil private constructor() {
    private var serviceConnect = false
    private var serviceBound = false
    private var recordService: RecordService? = null
    fun bindRecordService(mContext: Context) {
        // serviceConnect becomes true only inside onServiceConnected, not here, so this guard only
        // skips binding once a connection has been reported.
        if (!serviceConnect) {
            val intent = Intent(mContext, RecordService::class.java)
            if (mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                serviceBound = true
            }
        }
    }

    fun unBindRecord(mContext: Context) {
        if (serviceBound) {
            // The flags are cleared before unbinding, so a repeated call finds them false and does
            // nothing.
            serviceBound = false
            serviceConnect = false;
            mContext.unbindService(conn)
            recordService?.cancelNotice()
        }
    }

    private val conn = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.e("TAG", "---onServiceConnected----PhoneMic---")

            serviceConnect = true
            // The cast assumes the binder comes from RecordService running in the same process,
            // which hands out its RecordBinder; any other binder type throws ClassCastException
            // here.
            val recordBinder: RecordService.RecordBinder = service as RecordService.RecordBinder
            recordService = recordBinder.getService()
            recordService?.showNotice(CaiApplication.getInstance().getString(R.string.phonesold))

        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.e("TAG", "---onServiceDisconnected----PhoneMic---")

            // recordService keeps its last reference after a disconnect; only the flag and the
            // notice are reset.
            serviceConnect = false
            if (recordService != null) {
                recordService?.cancelNotice()
            }
        }

    }

    companion object {
        val instance: RecordServiceUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecordServiceUtil() }
    }

}
