/*
 * Shows the device's local songs with a player bar, drives the shared AudioPlayer singleton, and
 * sends rhythm commands to a Bluetooth device. onCreate registers a volume receiver and initView
 * builds the list, wires the controls and registers this fragment as a player listener. On first
 * visibility the fragment stops playback, scans storage after a permission check and reads the
 * rhythm list from the database. BlueMessage events change the mFattern and mDirection indexes,
 * and setMusicData then writes the matching command. Player callbacks refresh the song info, play
 * button and progress bar, while isDraggingProgress holds off progress updates during a drag.
 */
package com.th.hc.fragemnts;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.utils.HexUtil;
import com.hjq.toast.ToastUtils;
import com.th.common.CaiApplication;
import com.th.common.base.BaseBindingLifeFragment;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.Music;
import com.th.common.bean.MusicListBean;
import com.th.common.dialog.PermissionDenialTipsDialog;
import com.th.common.dialog.PermissionTipsDialog;
import com.th.common.interfaces.Callback;
import com.th.common.service.AudioPlayer;
import com.th.common.service.OnPlayerEventListener;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.CoverLoader;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.MusicUtils;
import com.th.common.utils.Preferences;
import com.th.common.utils.RxPermissionsUtils;
import com.th.common.utils.SystemUtils;
import com.th.common.utils.ThreadUtils;
import com.th.common.view.music.PlayModeEnum;
import com.th.hc.R;
import com.th.hc.adapters.PlaylistAdapter;
import com.th.hc.databinding.FragmentSongBinding;
import com.th.hc.dialogs.DirectionDialog;
import com.th.hc.dialogs.FatternDialog;
import com.th.hc.listener.OnPostItemClickListener;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every playback action (play, next, previous, list tap) goes through a RECORD_AUDIO permission
 * check first, and the music scan goes through a storage permission check.
 */
public class SongFragment extends BaseBindingLifeFragment<FragmentSongBinding> implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, OnPlayerEventListener {

    private Loader<Cursor> loader;
    private PlaylistAdapter adapter;
    /**
     * The same reference is handed to PlaylistAdapter, so appending to it and then notifying the
     * adapter keeps the list view in step. It is assigned in initView, so it is null until
     * onViewCreated has run.
     */
    private List<Music> musicList;
    private PermissionTipsDialog permissionTipsDialog;
    private PermissionDenialTipsDialog permissionDenialTipsDialog;
    /**
     * Indexes into the database rhythm list (mFattern) and into the chosen rhythm's direction list
     * (mDirection). Both start at 0 and are replaced by BlueMessage events.
     */
    private int mFattern = 0,mDirection =0;

    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; while set, onPublish leaves the bar
     * alone so player ticks do not move the thumb under the user's finger.
     */
    private boolean isDraggingProgress;

    /**
     * Assigned in initVolume during initView.
     */
    private AudioManager mAudioManager;

    /**
     * Stores the position under the "position" argument key; nothing in this class reads that
     * argument back.
     */
    public SongFragment newInstance(int position) {
        SongFragment fragment = new SongFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        fragment.setArguments(b);
        return fragment;
    }

    //获取系统媒体音量变化的广播
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered here, before any view exists, and unregistered in onDestroy,
        // so the two calls stay paired over one fragment instance.
        super.onCreate(savedInstanceState);
        IntentFilter mFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");  // 系统音量改变的broadcast action
        mContext.registerReceiver(mVolumeReceiver, mFilter);      // 注册广播接收器
    }


    @Override
    public FragmentSongBinding initViewBinding(LayoutInflater inflater) {
        return FragmentSongBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView reads mBinding, so it runs only after the base class has set up the view.
        initView();
    }

    /**
     * Order matters here: the permission dialogs are built before any permission callback can use
     * them, AudioPlayer is initialised before its music list is read, and the adapter exists
     * before onChangeImpl highlights a row. The player listener is added last, once the views it
     * updates are ready.
     */
    private void initView() {

        permissionTipsDialog = new PermissionTipsDialog();
        permissionDenialTipsDialog = new PermissionDenialTipsDialog();

        AudioPlayer.get().init(mContext);
        mBinding.ivMode.setOnClickListener(this);
        mBinding.layoutSong.ivPlay.setOnClickListener(this);
        mBinding.layoutSong.ivPrev.setOnClickListener(this);
        mBinding.layoutSong.ivNext.setOnClickListener(this);
        mBinding.layoutSong.sbProgress.setOnSeekBarChangeListener(this);
        //初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.lvLocalMusic.setLayoutManager(layoutManager);
        mBinding.lvLocalMusic.setHasFixedSize(true);
        // Turns off item animations, so highlight changes made through changePostion redraw rows
        // directly.
        mBinding.lvLocalMusic.setItemAnimator(null);
        musicList = AudioPlayer.get().getMusicList();
        // Shows the count through the play_list format string; before the first scan this is
        // usually 0, and initLoader sets it again after the scan.
        mBinding.tvNum.setText(String.format(getString(R.string.play_list), musicList.size()));
        adapter = new PlaylistAdapter(mContext, musicList, onRecyclerViewItemClickListener);
        mBinding.lvLocalMusic.setAdapter(adapter);

        mBinding.rlPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child fragment manager ties the dialog to this fragment; the current
                // mFattern goes in under "fatterPosition".
                FragmentManager fm = getChildFragmentManager();
                FatternDialog mFatternDialog = new FatternDialog();
                Bundle bundle = new Bundle();
                bundle.putString("name", getString(R.string.rhythm_mode));
                bundle.putInt("fatterPosition",mFattern);
                mFatternDialog.setArguments(bundle);
                mFatternDialog.show(fm, "mFatternDialog");
            }
        });
        initPlayMode();
        initCoverLrc();
        onChangeImpl(AudioPlayer.get().getPlayMusic());
        AudioPlayer.get().addOnPlayEventListener(this);
    }

    /**
     * Returns early on null and leaves the previous song's UI unchanged. Otherwise it highlights
     * the saved play position, fills in the title and artist, resets the progress bar to the new
     * duration in milliseconds and loads the cover.
     */
    private void onChangeImpl(Music music) {
        if (music == null) {
            return;
        }
        adapter.changePostion(Preferences.getPlayPosition());
        mBinding.tvSongName.setText(music.getTitle());
        mBinding.tvSongSinger.setText(music.getArtist());
        mBinding.layoutSong.sbProgress.setProgress((int) AudioPlayer.get().getAudioPosition());
        mBinding.layoutSong.sbProgress.setSecondaryProgress(0);
        mBinding.layoutSong.sbProgress.setMax((int) music.getDuration());
        // Reset so the one-second throttle in onProgressChanged measures from the start of the new
        // song.
        mLastProgress = 0;
        mBinding.layoutSong.tvCurrentTime.setText(R.string.play_time_start);
        mBinding.layoutSong.tvTotalTime.setText(formatTime(music.getDuration()));
        setCoverAndBg(music);
        // The play button shows as active while the player is preparing as well as while it is
        // playing.
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            mBinding.layoutSong.ivPlay.setSelected(true);
        } else {
            mBinding.layoutSong.ivPlay.setSelected(false);
        }
    }

    /**
     * Its only work is to fetch the audio manager through initVolume.
     */
    private void initCoverLrc() {
        initVolume();
    }

    /**
     * 获取系统音频管理器
     */
    private void initVolume() {
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private void setCoverAndBg(Music music) {
        mBinding.ivAlbum.setImageBitmap(CoverLoader.get().loadRound(music));
    }

    /**
     * Started from onPlayerStart and stopped by clearAnimation in onPlayerPause, with a linear
     * interpolator so the rotation keeps a steady speed.
     */
    private void rotateAlbum() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.music_rotate);
        animation.setInterpolator(new LinearInterpolator());
        mBinding.ivAlbum.startAnimation(animation);
    }

    /**
     * Formats a millisecond value with the "mm:ss" pattern; it is used for both the total and the
     * current time labels.
     */
    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    /**
     * If both storage permissions are already granted it scans at once. Otherwise
     * requestPermissions takes four callbacks, for granted, denied, denied with no further
     * prompting, and before the request, and every path except the last dismisses the tips dialog.
     */
    private void loadMusic() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (RxPermissionsUtils.getInstance().isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initLoader();
        } else {
            RxPermissionsUtils.getInstance().requestPermissions(this, new Callback() {
                @Override
                public void invoke() {
                    permissionTipsDialog.safeDismiss();
                    initLoader();
                }
            }, new Callback() {
                //外部存储权限被拒绝

                @Override
                public void invoke() {
                    permissionTipsDialog.safeDismiss();
                    permissionDenialTipsDialog.showPermission(getChildFragmentManager(), getString(R.string.permission_file));
                    // On denial the list is hidden and the searching view is shown in its place.
                    mBinding.lvLocalMusic.setVisibility(View.GONE);
                    mBinding.vSearching.setVisibility(View.VISIBLE);
                }
            }, new Callback() {
                //外部存储权限首次被拒绝(今后不再提示)
                @Override
                public void invoke() {
                    permissionTipsDialog.safeDismiss();
                    // For a permanent denial the dialog's callback asks again through
                    // with().request(). The tips dialog stays up during that request and is
                    // dismissed whatever the result.
                    permissionFirstDenialTipsDialog.showPermission(getChildFragmentManager(), getString(R.string.permission_file), true, new Callback() {
                        @Override
                        public void invoke() {
                            permissionTipsDialog.show(getChildFragmentManager(), getString(R.string.request_storage_permission), getString(R.string.storage_desc));
                            RxPermissionsUtils.getInstance().with(SongFragment.this).request(permissions)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            initLoader();
                                        } else {
                                            ToastUtils.show(R.string.no_permission_storage);
                                            mBinding.lvLocalMusic.setVisibility(View.GONE);
                                            mBinding.vSearching.setVisibility(View.VISIBLE);
                                        }
                                        permissionTipsDialog.safeDismiss();
                                    });

                        }
                    });

                }
            }, new Callback() {
                @Override
                public void invoke() {
                    permissionTipsDialog.show(getChildFragmentManager(), getString(R.string.request_storage_permission), getString(R.string.storage_desc));
                }
            }, permissions);
        }
    }

    /**
     * Scans only when musicList is empty, so visiting the fragment again does not add duplicates.
     * MusicUtils.scanMusic runs on the io scheduler, and the result comes back on the main thread
     * because it updates views.
     */
    private void initLoader() {
        if (musicList.isEmpty()) {
            mBinding.loading.setVisibility(View.VISIBLE);
            io.reactivex.Observable.create((ObservableOnSubscribe<List<Music>>) e ->
                    e.onNext(MusicUtils.scanMusic(mContext))).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Music>>() {
                @Override
                public void accept(List<Music> music) {
                    mBinding.loading.setVisibility(View.GONE);
                    mBinding.lvLocalMusic.setVisibility(View.VISIBLE);
                    mBinding.vSearching.setVisibility(View.GONE);
                    // The results are appended to the shared list, and notifyDataSetChanged
                    // follows because the whole range changed.
                    musicList.addAll(music);
                    mBinding.tvNum.setText(String.format(getString(R.string.play_list), musicList.size()));
                    adapter.notifyDataSetChanged();
                    // The current song is pushed to the views again, so its row highlight lands on
                    // the newly shown items.
                    onChangeImpl(AudioPlayer.get().getPlayMusic());
                }
            });
        } else {
            mBinding.loading.setVisibility(View.GONE);
        }
    }

    /**
     * The stored mode integer is used directly as the image level of ivMode's drawable, so that
     * drawable's levels have to match the PlayModeEnum values.
     */
    private void initPlayMode() {
        int mode = Preferences.getPlayMode();
        mBinding.ivMode.setImageLevel(mode);
    }

    /**
     * Cycles the mode LOOP to SHUFFLE to SINGLE and back to LOOP, shows a toast, saves the new
     * value and redraws the icon. For example, a stored LOOP becomes SHUFFLE and the mode_shuffle
     * toast appears.
     */
    private void switchPlayMode() {
        PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());
        switch (mode) {
            case LOOP:
                mode = PlayModeEnum.SHUFFLE;
                ToastUtils.show(R.string.mode_shuffle);
                break;
            case SHUFFLE:
                mode = PlayModeEnum.SINGLE;
                ToastUtils.show(R.string.mode_one);
                break;
            case SINGLE:
                mode = PlayModeEnum.LOOP;
                ToastUtils.show(R.string.mode_loop);
                break;
        }
        Preferences.savePlayMode(mode.value());
        initPlayMode();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage blueMessage) {
        if (blueMessage.getType().equals("fattern")) {
            if (mFattern != blueMessage.getPostion()) {
                mDirection = 0;
            }
            mFattern = blueMessage.getPostion();
            setMusicData();
        }
        if (blueMessage.getType().equals("direction")){
            mDirection = blueMessage.getPostion();
            setMusicData();
        }
    }

    /**
     * Does nothing when the database has no rhythms. mFattern has to be below the rhythm count,
     * and when a direction list exists mDirection has to be below its size, or get throws.
     */
    private void setMusicData(){

        List<MusicListBean> mMusicListData = DBManager.get().getMusicListBeanDao().loadAll();
        if (null == mMusicListData || mMusicListData.isEmpty()) {
            return;
        } else {
            List<MusicListBean.RhythmModelDirectionBean> mRhythmModelDirectionData = mMusicListData.get(mFattern).getRhythmModelDirection();
            // A rhythm without directions sends its own order string. For example, with mFattern
            // 1, a direction list of three and mDirection 2, the third direction's order is
            // converted from hex and written instead.
            if (null == mRhythmModelDirectionData || mRhythmModelDirectionData.size() == 0){
                mBinding.tvFattern.setText(mMusicListData.get(mFattern).getRhythmName());
                mBinding.tvDirection.setText(R.string.no_direction_selection);
                byte[] bytes1 = HexUtil.hexStringToBytes(mMusicListData.get(mFattern).getRhythmOrder());
                BlueConnectionUtil.getInstance().writeCmd(bytes1);
            } else {
                mBinding.tvFattern.setText(mMusicListData.get(mFattern).getRhythmName());
                mBinding.tvDirection.setText(mRhythmModelDirectionData.get(mDirection).getRhythmName());
                byte[] bytes = HexUtil.hexStringToBytes(mRhythmModelDirectionData.get(mDirection).getRhythmOrder());
                BlueConnectionUtil.getInstance().writeCmd(bytes);
            }
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Waits 800 ms and then stops the player only if the app is still in the foreground.
        // Switching away inside the app stops playback, but sending the whole app to the
        // background leaves it playing.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            boolean isOnBackground = CaiApplication.getInstance().isBackground();
            if (!isOnBackground) {
                AudioPlayer.get().stopPlayer();
            }
        }, 800);
    }

    @Override
    public void onVisibleFirst() {
        super.onVisibleFirst();
        AudioPlayer.get().stopPlayer();
        Log.e("tag", "loadMusic执行扫描====");
        loadMusic();
        List<MusicListBean> mMusicListData = DBManager.get().getMusicListBeanDao().loadAll();
        if (null == mMusicListData || mMusicListData.isEmpty()) {
            return;
        } else {
            mBinding.rlDirection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFattern==-1){
                        ToastUtils.show(R.string.rhythm_mode_choose_first);
                        return;
                    }
                    // Decided from the rhythm chosen at the time of the tap.
                    List<MusicListBean.RhythmModelDirectionBean> mRhythmModelDirectionData = mMusicListData.get(mFattern).getRhythmModelDirection();
                    if (null == mRhythmModelDirectionData || mRhythmModelDirectionData.size() == 0){
                        //当没有节奏选择的时候 弹窗点击事件
                        // The rhythm has no directions, so a tap on the direction row only shows
                        // an explanatory dialog.
                        DialogUtils.INSTANCE.showKnowDialog(getActivity(), getString(R.string.effect_no_direction_selection));
                    } else {
                        FragmentManager fm = getChildFragmentManager();
                        DirectionDialog mDirectionDialog = new DirectionDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", getString(R.string.rhythm_direction));
                        // The direction dialog receives the current rhythm index so it can
                        // build that rhythm's directions.
                        bundle.putInt("fatterPosition",mFattern);
                        bundle.putInt("directionPosition", mDirection);
                        mDirectionDialog.setArguments(bundle);
                        mDirectionDialog.show(fm, "mDirectionDialog");
                    }
                }
            });
            // Sets the labels again and writes the current command to the device.
            setMusicData();
        }
    }

    @Override
    public void onVisibleExceptFirst() {
        super.onVisibleExceptFirst();
        // Each later return to this fragment resends the command for the current mFattern and
        // mDirection.
        setMusicData();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration in onCreate and the listener added in initView before stopping
        // playback.
        mContext.unregisterReceiver(mVolumeReceiver);
        AudioPlayer.get().removeOnPlayEventListener(this);
        AudioPlayer.get().stopPlayer();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Play, next and previous do nothing on an empty list. After next or previous, the
        // highlighted row is taken from the saved play position.
        int id = v.getId();
        if (id == R.id.iv_mode) {
            switchPlayMode();
        } else if (id == R.id.iv_play) {
            if (musicList == null || musicList.size() == 0) {
            } else {
                preconditionsMicPermissions(new Callback() {
                    @Override
                    public void invoke() {
                        play();
                    }
                });
            }
        } else if (id == R.id.iv_next) {
            if (musicList == null || musicList.size() == 0) {
            } else {
                preconditionsMicPermissions(new Callback() {
                    @Override
                    public void invoke() {
                        next();
                        adapter.changePostion(Preferences.getPlayPosition());
                    }
                });
            }
        } else if (id == R.id.iv_prev) {
            if (musicList == null || musicList.size() == 0) {
            } else {
                preconditionsMicPermissions(new Callback() {
                    @Override
                    public void invoke() {
                        prev();
                        adapter.changePostion(Preferences.getPlayPosition());
                    }
                });
            }
        }
    }

    /**
     * Runs callback only once RECORD_AUDIO is granted, either through the granted path or after
     * the re-request offered by the permanent-denial dialog. Unlike loadMusic, it has no isGranted
     * shortcut of its own.
     */
    private void preconditionsMicPermissions(Callback callback) {
        RxPermissionsUtils.getInstance().requestPermissions(this, new Callback() {

            //允许麦克风权限
            @Override
            public void invoke() {
                permissionTipsDialog.safeDismiss();
                callback.invoke();
            }
        }, new Callback() {
            //麦克风权限被拒绝
            @Override
            public void invoke() {
                permissionTipsDialog.safeDismiss();
                permissionDenialTipsDialog.showPermission(getChildFragmentManager(), getString(R.string.permission_mic));
            }
        }, new Callback() {
            //麦克风权限首次被拒绝(今后不再提示)
            @Override
            public void invoke() {
                permissionTipsDialog.safeDismiss();
                permissionFirstDenialTipsDialog.showPermission(getChildFragmentManager(), getString(R.string.permission_mic)
                        , true, new Callback() {
                            @Override
                            public void invoke() {
                                permissionTipsDialog.show(getChildFragmentManager(), getString(R.string.request_mic_permission), getString(R.string.record_audio_desc));
                                RxPermissionsUtils.getInstance().with(SongFragment.this).request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                                    if (granted) {
                                        callback.invoke();
                                    } else {
                                        permissionDenialTipsDialog.showPermission(getChildFragmentManager(), getString(R.string.permission_mic));
                                    }
                                    permissionTipsDialog.safeDismiss();
                                });
                            }
                        });
            }
        }, new Callback() {
            //请求权限前显示说明弹窗
            @Override
            public void invoke() {
                permissionTipsDialog.show(getChildFragmentManager(), getString(R.string.request_mic_permission), getString(R.string.record_audio_desc));
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The millisecond value last written into the current-time label; the one-second throttle
     * measures against it.
     */
    private int mLastProgress;

    private void play() {
        AudioPlayer.get().playPause();
    }

    private void next() {
        AudioPlayer.get().next();
    }

    private void prev() {
        AudioPlayer.get().prev();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        if (seekBar == mBinding.layoutSong.sbProgress) {
            if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                mBinding.layoutSong.tvCurrentTime.setText(formatTime(progress));
                mLastProgress = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == mBinding.layoutSong.sbProgress) {
            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == mBinding.layoutSong.sbProgress) {
            isDraggingProgress = false;
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                int progress = seekBar.getProgress();
                AudioPlayer.get().seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public void onChange(Music music) {
        onChangeImpl(music);
    }

    @Override
    public void onPlayerStart() {
        mBinding.layoutSong.ivPlay.setSelected(true);
        rotateAlbum();
    }

    @Override
    public void onPlayerPause() {
        mBinding.layoutSong.ivPlay.setSelected(false);
        mBinding.ivAlbum.clearAnimation();
    }

    @Override
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            mBinding.layoutSong.sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Maps the buffer percentage onto the bar's millisecond range; max 200000 with 25 percent
        // gives 50000. Multiplying before dividing keeps small percentages from rounding to 0, and
        // the product stays within int for maxima below about 21,474,836.
        mBinding.layoutSong.sbProgress.setSecondaryProgress(mBinding.layoutSong.sbProgress.getMax() * percent / 100);
    }

    /**
     * position indexes musicList, the same list the adapter shows. Playback starts directly when
     * RECORD_AUDIO is already granted; otherwise it starts only after the permission flow grants
     * it.
     */
    private final OnPostItemClickListener onRecyclerViewItemClickListener = new OnPostItemClickListener() {
        @Override
        public void onRecyclerViewItemClicked(int position, RecyclerView.ViewHolder holder) {
            if (RxPermissionsUtils.getInstance().isGranted(mContext, Manifest.permission.RECORD_AUDIO)) {
                Music music = musicList.get(position);
                AudioPlayer.get().addAndPlay(music);
            } else {
                preconditionsMicPermissions(new Callback() {
                    @Override
                    public void invoke() {
                        Music music = musicList.get(position);
                        AudioPlayer.get().addAndPlay(music);
                    }
                });
            }
        }

        @Override
        public void onRecyclerViewItemLongClicked(int position, RecyclerView.ViewHolder holder) {
        }

        @Override
        public void onRecyclerViewItemClicked() {
        }
    };

    //用于监听系统媒体音量改变的广播接收器
    private final BroadcastReceiver mVolumeReceiver = new BroadcastReceiver() {
        // Called on the main thread for each system volume-change broadcast while the receiver is
        // registered. The bar is the song's progress bar, so it is given the play position, not the volume.
        @Override
        public void onReceive(Context context, Intent intent) {
            onPublish((int) AudioPlayer.get().getAudioPosition());
        }
    };

}
