/*
 * The songs page of MusicFragment (index 0, light mode 176). It lists the songs that the MediaStore
 * scan finds once the file permission is granted, and plays them through the shared AudioPlayer
 * with the play/pause, previous, next and seek controls; every playback action passes the
 * microphone permission first. While a song plays, the phone records what it hears through
 * RecordingThread and sends each level to the light as rhythm brightness, as the mic page does;
 * pausing or stopping the player stops the recording and the light's rhythm. On a Wi-Fi-only
 * connection the notice is shown and nothing is recorded.
 */
package com.th.qc.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.th.common.CaiApplication
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.bean.EventBusMessage
import com.th.common.bean.Music
import com.th.common.recording.AudioDataReceivedListener
import com.th.common.recording.RecordingThread
import com.th.common.service.AudioPlayer
import com.th.common.service.OnPlayerEventListener
import com.th.common.service.RecordServiceUtil
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.CannelDataUtil
import com.th.common.utils.CoverLoader
import com.th.common.utils.MusicUtils
import com.th.common.utils.RxPermissionsUtils
import com.th.common.utils.SystemUtils
import com.th.common.utils.ThreadUtils
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcSongBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SongsFragment : BaseBindingLifeFragment<FragmentQcSongBinding>(), OnPlayerEventListener,
    AudioDataReceivedListener {

    /**
     * Row of AudioPlayer's list that is highlighted: the song playing, or the one that will play.
     */
    var songIndex = -1

    private lateinit var adapter: SongsAdapter

    private val mRecordingThread = RecordingThread(this)

    /**
     * Last level sent; a new one goes out only when it differs by more than 10.
     */
    private var lastBrightness = 0

    private var scanDisposable: Disposable? = null

    override fun initViewBinding(inflater: LayoutInflater): FragmentQcSongBinding {
        return FragmentQcSongBinding.inflate(inflater)
    }

    fun newInstance(position: Int): SongsFragment {
        val fragment = SongsFragment()
        val b = Bundle()
        b.putInt("position", position)
        fragment.arguments = b
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AudioPlayer.get().init(requireContext())
        adapter = SongsAdapter(this, requireActivity(), AudioPlayer.get().musicList)
        mBinding.listSongs.layoutManager = LinearLayoutManager(requireContext())
        mBinding.listSongs.adapter = adapter
        mBinding.ivPlay.setOnClickListener { recordPermission(PlayPauseAction) }
        mBinding.ivNext.setOnClickListener { recordPermission(NextAction) }
        mBinding.ivPre.setOnClickListener { recordPermission(PrevAction) }
        mBinding.sbProgress.setOnSeekBarChangeListener(SongsSeekListener())
        showSong(AudioPlayer.get().getPlayMusic())
        AudioPlayer.get().addOnPlayEventListener(this)
        checkOnlySupportView()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        loadMusic()
    }

    /**
     * Leaving the page within the app stops the song, and with it the recording; with the app sent
     * to the background the song and the rhythm go on (RecordService keeps the recording alive).
     */
    override fun onInvisible() {
        super.onInvisible()
        ThreadUtils.runOnUiThreadDelayed({
            if (!CaiApplication.getInstance().isBackground()) {
                AudioPlayer.get().stopPlayer()
            }
        }, 800)
    }

    override fun onDestroyView() {
        AudioPlayer.get().removeOnPlayEventListener(this)
        scanDisposable?.dispose()
        stopRhythm()
        super.onDestroyView()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        if (blueMessage.type == "BLE_OFF") {
            checkOnlySupportView()
        }
    }

    override fun onEvent(message: EventBusMessage) {
        when (message.message) {
            "MSG_CHECK_ONLY_SUPPORT_BLE" -> checkOnlySupportView()
            "MSG_EVENT_LIGHT_OFF", "EVENT_FINISH_AND_DISCONNECTED" -> AudioPlayer.get().stopPlayer()
        }
    }

    /**
     * Levels reach the light only over BLE: on a Wi-Fi-only connection the notice shows and the
     * recording stops.
     */
    private fun checkOnlySupportView() {
        if (BlueConnectionUtil.getInstance().showTipsViewWhenOnlyWifiControl()) {
            mBinding.tvOnlySupportBle.visibility = View.VISIBLE
            stopRhythm()
        } else {
            mBinding.tvOnlySupportBle.visibility = View.GONE
        }
    }

    /**
     * Asks for the file permission (the granted path scans at once).
     */
    @SuppressLint("CheckResult")
    private fun loadMusic() {
        val activity = activity ?: return
        val permissions = arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        RxPermissionsUtils.getInstance().requestPermissions(this,
            {
                permissionTipsDialog.safeDismiss()
                initMusicList()
            },
            {
                permissionTipsDialog.safeDismiss()
                permissionDenialTipsDialog.showPermission(
                    activity.supportFragmentManager,
                    activity.getString(R.string.permission_file)
                )
            },
            {
                permissionTipsDialog.safeDismiss()
                permissionFirstDenialTipsDialog.showPermission(
                    childFragmentManager,
                    activity.getString(R.string.permission_file), true
                ) {
                    permissionTipsDialog.show(
                        childFragmentManager,
                        activity.getString(R.string.request_storage_permission),
                        activity.getString(R.string.storage_desc)
                    )
                    RxPermissionsUtils.getInstance().with(this).request(*permissions)
                        .subscribe(LoadMusicPermissionCallback(this, activity))
                }
            },
            {
                permissionTipsDialog.show(
                    childFragmentManager,
                    activity.getString(R.string.request_storage_permission),
                    activity.getString(R.string.storage_desc)
                )
            }, *permissions
        )
    }

    /**
     * Scans the phone's songs off the main thread into the player's list, once; a list already
     * filled is only shown.
     */
    fun initMusicList() {
        if (AudioPlayer.get().musicList.isNotEmpty()) {
            showMusicList()
            return
        }
        mBinding.loading.visibility = View.VISIBLE
        scanDisposable = Observable.fromCallable { MusicUtils.scanMusic(requireContext()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapter.updateData(it)
                showMusicList()
            }
    }

    private fun showMusicList() {
        mBinding.loading.visibility = View.GONE
        mBinding.tvSongCount.text = String.format(getString(R.string.play_list), adapter.itemCount)
        showSong(AudioPlayer.get().getPlayMusic())
    }

    /**
     * Fills the player bar with music and moves the highlight to its row.
     */
    private fun showSong(music: Music?) {
        if (music == null) {
            return
        }
        val oldIndex = songIndex
        songIndex = AudioPlayer.get().musicList.indexOf(music)
        if (oldIndex != songIndex) {
            if (oldIndex >= 0) adapter.notifyItemChanged(oldIndex)
            adapter.notifyItemChanged(songIndex)
        }
        mBinding.tvSongName.text = music.title
        mBinding.tvSongSinger.text = music.artist
        mBinding.ivAlbum.setImageBitmap(CoverLoader.get().loadRound(music))
        mBinding.sbProgress.max = music.duration.toInt()
        mBinding.sbProgress.progress = AudioPlayer.get().getAudioPosition().toInt()
        mBinding.sbProgress.secondaryProgress = 0
        mBinding.tvCurrentTime.text = formatTime(AudioPlayer.get().getAudioPosition())
        mBinding.tvCountTime.text = formatTime(music.duration)
        mBinding.ivPlay.isSelected = AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()
    }

    private fun formatTime(time: Long): String {
        return SystemUtils.formatTime("mm:ss", time)
    }

    /**
     * Runs call once the microphone permission is granted; a denial shows the denial dialog, and a
     * first denial offers to ask again.
     */
    @SuppressLint("CheckResult")
    fun recordPermission(call: () -> Unit) {
        val activity = activity ?: return
        RxPermissionsUtils.getInstance().requestPermissions(this,
            {
                permissionTipsDialog.safeDismiss()
                call()
            },
            {
                permissionTipsDialog.safeDismiss()
                permissionDenialTipsDialog.showPermission(
                    activity.supportFragmentManager,
                    activity.getString(R.string.permission_mic)
                )
            },
            {
                permissionTipsDialog.safeDismiss()
                permissionFirstDenialTipsDialog.showPermission(
                    childFragmentManager,
                    activity.getString(R.string.permission_mic), true
                ) {
                    permissionTipsDialog.show(
                        childFragmentManager,
                        activity.getString(R.string.request_mic_permission),
                        activity.getString(R.string.record_audio_desc)
                    )
                    RxPermissionsUtils.getInstance().with(this)
                        .request(android.Manifest.permission.RECORD_AUDIO)
                        .subscribe(RecordPermissionCallback(call, this, activity))
                }
            },
            {
                permissionTipsDialog.show(
                    childFragmentManager,
                    activity.getString(R.string.request_mic_permission),
                    activity.getString(R.string.record_audio_desc)
                )
            }, android.Manifest.permission.RECORD_AUDIO
        )
    }

    private fun startRhythm() {
        if (mBinding.tvOnlySupportBle.visibility == View.VISIBLE || mRecordingThread.recording()) {
            return
        }
        lastBrightness = 0
        CommandUtil.sendLightRhythmStart(true)
        mRecordingThread.startRecording()
        RecordServiceUtil.instance.bindRecordService(requireContext())
    }

    private fun stopRhythm() {
        if (!mRecordingThread.recording()) {
            return
        }
        mRecordingThread.stopRecording()
        RecordServiceUtil.instance.unBindRecord(requireContext())
        CommandUtil.sendLightRhythmStart(false)
    }

    override fun onChange(music: Music) {
        showSong(music)
    }

    override fun onPlayerStart() {
        mBinding.ivPlay.isSelected = true
        startRhythm()
    }

    override fun onPlayerPause() {
        mBinding.ivPlay.isSelected = false
        stopRhythm()
    }

    override fun onPublish(progress: Int) {
        mBinding.sbProgress.progress = progress
        mBinding.tvCurrentTime.text = formatTime(progress.toLong())
    }

    override fun onBufferingUpdate(percent: Int) {
        mBinding.sbProgress.secondaryProgress = mBinding.sbProgress.max * percent / 100
    }

    /**
     * The level is clamped to 1..100 (-1 drops the buffer) and sent when it moved by more than 10.
     */
    override fun onAudioDataReceived(data: ShortArray) {
        val i = CannelDataUtil.setColorAudio(data)
        if (-1 != i) {
            val current = i.coerceIn(1, 100)
            if (Math.abs(current - lastBrightness) > 10) {
                lastBrightness = current
                CommandUtil.sendRhythmBright(current)
            }
        }
    }
}
