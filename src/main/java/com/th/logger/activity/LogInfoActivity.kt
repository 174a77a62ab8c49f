/*
 * Shows the text of one file, whose path arrives as the "path" intent extra, and lets the user
 * copy that text to the system clipboard, while the left header view closes the screen.
 */
package com.th.logger.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.th.logger.databinding.ActivityLogInfoBinding
import com.th.logger.printer.FileReaderUtil
import java.io.File

class LogInfoActivity : AppCompatActivity() {

    private lateinit var mbinding: ActivityLogInfoBinding

    private val fileList = mutableListOf<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = ActivityLogInfoBinding.inflate(layoutInflater)
        setContentView(mbinding.root)
        val activity = this
        mbinding.tvLeft.setOnClickListener {
            activity.finish()
        }
        // A missing extra becomes an empty path, so File("") fails exists() and the log view stays
        // blank instead of being filled.
        val filePath = intent.getStringExtra("path")
        val file = File(filePath ?: "")
        if (file.exists()) {
            mbinding.tvLog.text = FileReaderUtil.readFile(file)
        }
        mbinding.tvRight.setOnClickListener {
            // The file is read again on every tap rather than reusing the displayed text, so the
            // copied content is whatever the file holds at that moment.
            copyText(FileReaderUtil.readFile(file))
            Toast.makeText(activity, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Replaces the current clipboard contents with a plain-text clip whose label is fixed.
     */
    private fun copyText(text: CharSequence) {
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("SampleApp", text))
    }
}
