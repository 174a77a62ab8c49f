/*
 * Shows each Music title as a row and highlights the row whose position matches the fragment's
 * songIndex. Tapping a row first passes through the fragment's recordPermission check. It then
 * moves the highlight to that row and hands the song to the shared AudioPlayer to play.
 */
package com.th.qc.fragment

import android.graphics.Typeface
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.th.common.adapter.CommonAdapter
import com.th.common.bean.Music
import com.th.common.service.AudioPlayer
import com.th.qc.R
import com.th.qc.databinding.ItemSongsBinding

/**
 * 音乐列表
 */
class SongsAdapter(
    private val fragment: SongsFragment,
    context: FragmentActivity,
    musicList: MutableList<Music>
) : CommonAdapter<Music, ItemSongsBinding>(context, musicList) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemSongsBinding {
        return ItemSongsBinding.inflate(fragment.layoutInflater, parent, false)
    }

    override fun convert(v: ItemSongsBinding, t: Music, position: Int) {
        v.tvSongName.text = t.title
        // Every row is set to one of the two styles, so a row bound again after losing the
        // highlight goes back to plain text.
        if (fragment.songIndex == position) {
            v.tvSongName.setTextColor(fragment.getResColor(R.color.color_1FAEF8))
            v.tvSongName.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            v.tvSongName.setTextColor(fragment.getResColor(R.color.color_666666))
            v.tvSongName.setTypeface(Typeface.DEFAULT)
        }
        v.layout_2.setOnClickListener {
            fragment.recordPermission {
                // This runs only once recordPermission lets it through. Both the old row and the
                // new row are refreshed, so moving from row 2 to row 5 redraws just rows 2 and 5.
                val oldIndex = fragment.songIndex
                notifyItemChanged(oldIndex)
                fragment.songIndex = position
                notifyItemChanged(position)
                AudioPlayer.get().addAndPlay(t)
            }
        }
    }
}
