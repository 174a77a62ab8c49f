/*
 * Binds a list of Music items into rows whose title color marks the current track. That mark is
 * the isCurrentIndex flag stored on each Music object, not in the adapter. Tapping a row's play
 * area calls changePostion, which sets the flag on exactly one item and redraws the list, then
 * reports the position to the OnPostItemClickListener. Because the flag lives on the items, any
 * other code holding the same Music objects sees the selection and can change it.
 */
package com.th.hc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.th.common.bean.Music;
import com.th.hc.R;
import com.th.hc.databinding.ViewHolderMusicBinding;
import com.th.hc.listener.OnPostItemClickListener;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Music> musicList;
    private Context mContext;
    private OnPostItemClickListener onPostItemClickListener;
    private boolean isPlaylist;
    private OnMoreClickListener listener;

    public PlaylistAdapter(Context context, List<Music> musicList, OnPostItemClickListener onPostItemClickListener) {
        this.mContext = context;
        this.musicList = musicList;
        this.onPostItemClickListener = onPostItemClickListener;
    }

    public void setIsPlaylist(boolean isPlaylist) {
        this.isPlaylist = isPlaylist;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderMusicBinding viewHolderMusicBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_music, parent, false);
        ViewHolder holder = new ViewHolder(viewHolderMusicBinding.getRoot());
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderMusicBinding viewHolderMusicBinding = DataBindingUtil.getBinding(holder.itemView);
        Music music = musicList.get(position);
        // The layout reads its fields from this variable. The executePendingBindings call at the
        // end applies them now, so a recycled row does not show the previous track for a frame.
        viewHolderMusicBinding.setMusic(music);
        if (music.isCurrentIndex()) {
            viewHolderMusicBinding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_009FF0));
        } else {
            viewHolderMusicBinding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        viewHolderMusicBinding.llPaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so the callback already sees
                // the new current flag.
                changePostion(position);
                onPostItemClickListener.onRecyclerViewItemClicked(position, holder);
            }
        });
        viewHolderMusicBinding.executePendingBindings();
    }

    /**
     * With three tracks and position 1, the flags become false, true, false. A position out of
     * range clears them all.
     */
    public void changePostion(int position) {
        int size = musicList.size();
        for (int i = 0; i < size; i++) {
            if (i == position) {
                musicList.get(i).setCurrentIndex(true);
            } else {
                musicList.get(i).setCurrentIndex(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return musicList == null ? 0 : musicList.size();
    }

    private boolean isShowDivider(int position) {
        return position != musicList.size() - 1;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);

        }
    }
}
