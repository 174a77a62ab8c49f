/*
 * Lists the files emitted by ScanCrashWork.scanCrashFile, newest first, and opens a tapped file in
 * LogInfoActivity by passing its absolute path as the "path" extra. The list fills asynchronously:
 * each emitted file is appended, and the list is sorted and the adapter refreshed only when the
 * stream completes. The same fileList backs the adapter, so every removal or clear is followed by
 * notifyDataSetChanged. Long-pressing a row, or confirming the header dialog, hands the files to
 * ScanCrashWork.executeDeleteOverdue and drops them from the list.
 */
package com.th.logger.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.th.logger.adapter.CommonAdapter
import com.th.logger.databinding.ActivityLogListBinding
import com.th.logger.databinding.ItemLogBinding
import com.th.logger.work.ScanCrashWork
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class LogListActivity : AppCompatActivity() {

    internal lateinit var mbinding: ActivityLogListBinding

    /**
     * Grown only by the scan subscription and shrunk by the delete actions; this is the list given
     * to the adapter.
     */
    internal val fileList = mutableListOf<File>()

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = ActivityLogListBinding.inflate(layoutInflater)
        setContentView(mbinding.root)
        val activity = this
        mbinding.tvLeft.setOnClickListener {
            activity.finish()
        }
        mbinding.tvRight.setOnClickListener {
            AlertDialog.Builder(activity).setTitle("是否情况错误日志?")
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }.setPositiveButton("确认") { dialog, _ ->
                    for (file in fileList) {
                        ScanCrashWork.executeDeleteOverdue(file)
                    }
                    // Clearing after the loop keeps the list unchanged while it is being iterated.
                    fileList.clear()
                    mbinding.rvLog.adapter?.notifyDataSetChanged()
                    dialog.dismiss()
                }.create().show()
        }
        mbinding.rvLog.layoutManager = LinearLayoutManager(this)
        mbinding.rvLog.adapter =
            object : CommonAdapter<File, ItemLogBinding>(this, fileList) {
                override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemLogBinding {
                    return ItemLogBinding.inflate(layoutInflater, parent, false)
                }

                override fun convert(v: ItemLogBinding, t: File, position: Int) {
                    v.tv.text = t.name
                    v.layout_2.setOnClickListener {
                        val intent = Intent(activity, LogInfoActivity::class.java)
                        intent.putExtra("path", t.absolutePath)
                        startActivity(intent)
                    }
                    v.layout_2.setOnLongClickListener {
                        AlertDialog.Builder(activity).setTitle("是否删除?").setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }.setPositiveButton("确认") { dialog, _ ->
                            ScanCrashWork.executeDeleteOverdue(t)
                            fileList.remove(t)
                            mbinding.rvLog.adapter?.notifyDataSetChanged()
                            dialog.dismiss()
                        }.create().show()
                        true
                    }
                }
            }
        // The final observeOn moves delivery to the main thread, so the list and adapter are
        // touched only there.
        val observable =
            ScanCrashWork.scanCrashFile(this).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // An error goes to the empty handler and ends the stream, which skips the sort and refresh
        // in the completion callback.
        disposable = observable.subscribe({
            fileList.add(it)
        }, {
            // 出现了异常，忽略
        }, {
            // 所有事件通知完毕
            // 排序：最新修改的在前
            fileList.sortWith { o1, o2 ->
                o1.lastModified().compareTo(o2.lastModified())
            }
            // Sorting ascending by lastModified and then reversing gives newest first, for example
            // times 100, 300, 200 become 100, 200, 300 and then 300, 200, 100.
            fileList.reverse()
            mbinding.rvLog.adapter?.notifyDataSetChanged()
        })
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
