/*
 * Handles the result of the file permission request. If it is granted, the fragment loads its
 * music list; if it is denied, the denial dialog names the file permission.
 */
package com.th.qc.fragment

import androidx.fragment.app.FragmentActivity

import com.th.qc.R

/**
 * 申请文件读写权限
 */
internal class LoadMusicPermissionCallback(
    private val fragment: SongsFragment,
    private val activity: FragmentActivity
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            fragment.initMusicList()
        } else {
            fragment.permissionDenialTipsDialog.showPermission(
                activity.supportFragmentManager,
                activity.getString(R.string.permission_file)
            )
        }
        // The tips dialog is closed on both grant and denial.
        fragment.permissionTipsDialog.safeDismiss()
    }
}
