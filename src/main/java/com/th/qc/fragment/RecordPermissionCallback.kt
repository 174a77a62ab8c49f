/*
 * Handles the result of the microphone permission request. The wrapped action runs only if the
 * permission is granted; otherwise the denial dialog names the microphone permission.
 */
package com.th.qc.fragment

import androidx.fragment.app.FragmentActivity

import com.th.qc.R

/**
 * 申请麦克风权限
 */
internal class RecordPermissionCallback(
    private val call: () -> Unit,
    private val fragment: SongsFragment,
    private val activity: FragmentActivity,
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            call()
        } else {
            fragment.permissionDenialTipsDialog.showPermission(
                activity.supportFragmentManager,
                activity.getString(R.string.permission_mic)
            )
        }
        // The tips dialog is closed on grant and on denial alike, so it does not stay open after
        // the result arrives.
        fragment.permissionTipsDialog.safeDismiss()
    }
}
