/*
 * Plays the stored music list through the app-wide play controller and drives a connected device
 * from the sound. On each resume it reloads tracks from the database into a playlist, opens that
 * playlist on the controller and shows it in a list. Row taps and the prev, play/pause and next
 * buttons first ask for the record-audio permission. The controller's listener callbacks keep the
 * seek bar, time labels and title in step with playback, and when a track starts playing they
 * attach an Equalizer and a Visualizer to the player's audio session. Waveform captures become at
 * most one device command per second, sent over the write path chosen by the app's isBra flag,
 * while FFT captures are drawn on screen.
 */
package com.selviro.lq.bra.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ys.module.dialog.ConfigDialogUtils;
import com.ys.module.title.TitleBar;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.LogUtils;
import com.ys.module.utils.StatusBarUtil;
import com.selviro.blue.utils.BleUtils;
import com.selviro.lq.bra.MyApp;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.adapter.MusicModelListAdapter;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.ble.SendBytesUtils;
import com.selviro.lq.bra.ble.WriteOrNotify;
import com.selviro.lq.bra.ble.nk.BBMMIssuedData;
import com.selviro.lq.bra.ble.nk.BBMMWriteOrNotify;
import com.selviro.lq.bra.databinding.ActivityMusicModeBinding;
import com.selviro.lq.bra.entity.MusicEntity;
import com.selviro.lq.bra.liteorm.utils.MusicEntityServiceImp;
import com.selviro.lq.bra.utils.music.PlayControll;
import com.selviro.lq.bra.utils.music.PlayControllListener;
import com.selviro.lq.bra.utils.music.Playlist;
import com.selviro.lq.bra.widget.music.VisualizerView;

import java.util.ArrayList;

/**
 * Extends BaseActivity, which provides the binding field and the setClick, showActivity and
 * requestPermission helpers used below.
 */
public class MusicModeActivity1 extends BaseActivity<ActivityMusicModeBinding> {

    private boolean isShowing = false;

    /**
     * Obtained in init and used only by onKeyDown to change the music stream volume.
     */
    private AudioManager audio;

    /**
     * Rebuilt from storage in every onResume. The button handlers act only when it is non-null and
     * non-empty.
     */
    private Playlist mPlaylist;

    private MusicModelListAdapter adapter;

    @Override
    protected ActivityMusicModeBinding initViewBinding(LayoutInflater inflater) {
        return ActivityMusicModeBinding.inflate(inflater);
    }

    /**
     * Runs once the binding exists. It sets up the list, registers the listener on the shared
     * controller, adds the visualizer view and sets the title bar callbacks.
     */
    @Override
    protected void init() {
        binding.titleBar.setTitle(R.string.title_music_model2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        adapter = new MusicModelListAdapter(this);
        binding.recyclerSelectMusicList.setAdapter(adapter);

        // The listener goes on the controller held by MyApp, so the callbacks below fire for play,
        // pause and track changes made through that shared instance.
        getPlayControll().setLisenter(mPlayControllListener);
        mVisualizerView = new VisualizerView(this);
        binding.recyclerSelectMusicList.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(mMusicItemClickListener);

        // The seek bar is disabled here and in the playback callbacks, so it only shows progress
        // and cannot be dragged.
        binding.musicSeekBar.setEnabled(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVisualizerView = new VisualizerView(this);
        // The view fills the container; onFftDataCapture feeds it spectrum bytes.
        binding.musicContainerRl.addView(mVisualizerView, params);
        mVisualizerView.setVisibility(View.VISIBLE);
        mVisualizerView.setEnabled(false);

        binding.titleBar.setRightImage(R.mipmap.add_music);
        binding.titleBar.setCallback(new TitleBar.Callback() {
            @Override
            public void buttonClick(View v) {
                exit();
            }
        });
        binding.titleBar.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightImgClick(View v) {
                showActivity(MusicListActivity.class);
            }
        });

        setClick(binding.musicChangeRl, binding.musicPreIv, binding.musicStartOrPauseIv, binding.musicNextIv, binding.musicAddIv);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.title_color), 0);
    }


    /**
     * Row taps need RECORD_AUDIO first, because the Visualizer created in onPlaying captures
     * output audio. If permission is denied, nothing happens.
     */
    private BaseRecylerAdapter.OnItemClickListener mMusicItemClickListener = new BaseRecylerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object object, int position) {
            requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionsCall() {
                @Override
                public void okPermissions() {
                    // The index is set before play() so the controller starts the tapped track.
                    // The title lookup assumes position is valid in the controller's playlist,
                    // which was opened from the same mPlaylist the adapter shows.
                    getPlayControll().setSelectedIndex(position);
                    getPlayControll().play();
                    adapter.setSelectItem(position);
                    binding.titleBar.setTitle(getPlayControll().getPlaylist().getPlaylist().get(position).getMusicName());
                }

                @Override
                public void notPermissions(ArrayList<String> list) {

                }
            });

        }
    };

    private VisualizerView mVisualizerView;

    /**
     * Bound to the player's audio session in onPlaying and released in setNull.
     */
    Equalizer mEqualizer;

    /**
     * Null while no capture exists. onPause and onChange only disable it; setNull releases it.
     */
    private Visualizer mVisualizer = null;


    /**
     * Registered in onPlaying for both waveform and FFT capture at the maximum rate.
     */
    private Visualizer.OnDataCaptureListener mDataCaptureListener = new Visualizer.OnDataCaptureListener() {
        @Override
        public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
            Log.e("length", bytes.length + "::" + BleUtils.toHexString(bytes) + "samplingRate:" + samplingRate);

            // 每秒最多发送一次，按波形值偏离128的幅度换算模式
            if (!isFirstRun) {
                // isFirstRun works as a one-second lock. It is set here and cleared by the delayed
                // runnable on handler, so captures arriving in between are dropped and at most one
                // command goes out per second.
                isFirstRun = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFirstRun = false;
                    }
                }, 1000);
                // Only waveform sample 3 is read. Waveform bytes are unsigned 8-bit values with
                // 128 as the midline, so len is the distance from silence: 0x90 (144) gives 16,
                // and 0x70 (112) also gives 16. Distances under 5 count as silence.
                if (getPlayControll().isPlaying()) {
                    int len = bytes[3] & 0xff;
                    if (len > 128) {
                        len = (len - 128);
                    } else {
                        len = (128 - len);
                    }
                    if (len < 5) {
                        len = 0;
                    }
                    LogUtils.e("waveLong::" + len);
                    // The distance maps to a mode in steps of 5. Up to 10 gives 1, 11–15 gives 2,
                    // 16–20 gives 3, 21–25 gives 5, 26–30 gives 6, 31–35 gives 7, and anything
                    // above gives 8. For example, a distance of 16 yields mode 3.
                    int models = 1;
                    if (len > 10) {
                        if (len <= 15) {
                            models = 2;
                        } else if (len <= 20) {
                            models = 3;
                        } else if (len <= 25) {
                            models = 5;
                        } else if (len <= 30) {
                            models = 6;
                        } else if (len <= 35) {
                            models = 7;
                        } else {
                            models = 8;
                        }
                    }
                    // Math.random()*7 truncates to 0..6, so power is a random value from 1 to 7.
                    // Only the isBra path sends it; the other path sends just the mode.
                    int power = (int) (Math.random() * 7.0);
                    power++;
                    if (MyApp.getInstance().isBra) {
                        WriteOrNotify.write(SendBytesUtils.writeModelStrength((byte) power, (byte) models, (byte) 0));
                    } else {
                        BBMMWriteOrNotify.write(BBMMIssuedData.deviceMusicContro((byte) models));
                    }
                } else {
                    if (MyApp.getInstance().isBra) {
                        WriteOrNotify.write(SendBytesUtils.stopByte);
                    } else {
                        BBMMWriteOrNotify.write(BBMMIssuedData.deviceMusicContro((byte) 8));
                    }
                }
            }
        }

        @Override
        public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
            // FFT bytes go straight to the view for drawing.
            mVisualizerView.updateVisualizer(bytes);
        }
    };

    /**
     * 将傅里叶变换的数据转换成模式值（各频点振幅）
     */
    private byte[] fft2Model(byte[] fft) {
        byte[] models = new byte[fft.length / 2 + 1];
        models[0] = (byte) Math.abs(fft[0]);
        int j = 1;
        for (int i = 2; i < fft.length - 1; ) {
            models[j] = (byte) Math.hypot(fft[i], fft[i + 1]);
            i = i + 2;
            j++;
        }
        return models;
    }

    private long TimeMilli = 0;
    private final int SEND_MUSIC_ORDER = 0;
    private boolean isFirstRun = false;
    /**
     * Created on the main thread along with the activity. It runs the one-second unlock from the
     * capture callback and the delayed gear command in musicStartOrPauseOnClick, and it handles
     * SEND_MUSIC_ORDER messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEND_MUSIC_ORDER:
                    TimeMilli = System.currentTimeMillis();
                    // Math.random()*8 truncated gives 0..7, so power is 1..8; models is built the
                    // same way and ends up 1..6. Both are random and not tied to the audio.
                    int power = (int) (Math.random() * 8.0);
                    power++;
                    int models = (int) (Math.random() * 6.0);
                    models++;
                    LogUtils.e(power + ":::" + models);
                    if (MyApp.getInstance().isBra) {
                        WriteOrNotify.write(SendBytesUtils.writeModelStrength((byte) power, (byte) models, (byte) 0));
                    } else {
                        BBMMWriteOrNotify.write(BBMMIssuedData.deviceMusicContro((byte) models));
                    }
                    break;
            }
        }
    };


    /**
     * Prev, next and play/pause all refuse to act on an absent or empty playlist and show a toast
     * asking the user to add music first.
     */
    private void musicPreOnClick(View v) {

        if (mPlaylist != null && mPlaylist.size() > 0) {
            getPlayControll().prev();
        } else {
            ToastTool.showNormalShort(this, R.string.frist_add_music_text);
        }
    }

    private void musicStartOrPauseOnClick(View v) {

        if (mPlaylist != null && mPlaylist.size() > 0) {
            if (getPlayControll().isPlaying()) {
                getPlayControll().pause();
                // The non-isBra device gets an extra gear command here. The onPause listener
                // callback also sends its own stop command.
                if (!MyApp.getInstance().isBra) {
                    BBMMWriteOrNotify.write(BBMMIssuedData.gearsContro(4));
                }
            } else {
                getPlayControll().play();
                // The non-isBra device first gets a music-stop command and then, 150 ms later on
                // handler, a gear command with value 1. The delay spaces the two writes apart.
                if (!MyApp.getInstance().isBra){
                    BBMMWriteOrNotify.write(BBMMIssuedData.deviceMusicStop());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BBMMWriteOrNotify.write(BBMMIssuedData.gearsContro(1));
                        }
                    },150);
                }
            }
        } else {
            ToastTool.showNormalShort(this, R.string.frist_add_music_text);
        }
    }

    private void musicNextOnClick(View v) {

        if (mPlaylist != null && mPlaylist.size() > 0) {
            getPlayControll().next();
        } else {
            ToastTool.showNormalShort(this, R.string.frist_add_music_text);
        }
    }


    private int current_position = 0;
    private boolean isFirstTime = true;
    private boolean flag = true;

    /**
     * Callbacks from the shared controller; each keeps the controls and the device command in step
     * with the playback state.
     */
    private PlayControllListener mPlayControllListener = new PlayControllListener() {
        @Override
        public void onStop() {
            // The progress loop is removed first, so it stops updating the bar and labels that are
            // reset to zero below.
            mProgressHandle.removeCallbacks(mProgressRunnable);
            binding.musicSeekBar.setEnabled(false);
            binding.musicSeekBar.setProgress(0);
            binding.musicTimeProgressTv.setText("00:00");
            binding.musicTotalTimeTv.setText("00:00");
            binding.musicStartOrPauseIv.setSelected(false);
            if (MyApp.getInstance().isBra) {
                WriteOrNotify.write(SendBytesUtils.stopByte);
            } else {
                BBMMWriteOrNotify.write(BBMMIssuedData.deviceMusicStop());
            }
        }

        @Override
        public void onPause() {
            binding.musicStartOrPauseIv.setSelected(false);
            // Capture is only disabled, so the Visualizer object stays until onPlaying calls
            // setNull. The progress loop keeps running but does nothing while paused.
            if (mVisualizer != null) {
                mVisualizer.setEnabled(false);
            }
            if (MyApp.getInstance().isBra) {
                WriteOrNotify.write(SendBytesUtils.stopByte);
            } else {
                BBMMWriteOrNotify.write(BBMMIssuedData.deviceMusicStop());
            }
        }

        @Override
        public void onChange(int position) {
            adapter.setSelectItem(position);
            binding.titleBar.setTitle(getPlayControll().getPlaylist().getPlaylist().get(position).getMusicName());
            // Cancels the progress loop and mutes capture for the old track; onPlaying restarts
            // both for the new one.
            mProgressHandle.removeCallbacks(mProgressRunnable);
            if (mVisualizer != null) {
                mVisualizer.setEnabled(false);
            }
        }

        @Override
        public void onStart() {
            sendBroadcast(new Intent("com.selviro.lq.bra.STOP_INDEX_MODEL"));
            binding.musicStartOrPauseIv.setSelected(true);
        }


        @Override
        public void onPlaying() {
            // -1 means no row is selected, for example when playback began through the play button
            // rather than a row tap. The first track is then taken as current and highlighted.
            if (adapter.getSeletItem() == -1) {
                adapter.setSelectItem(0);
                binding.titleBar.setTitle(getPlayControll().getPlaylist().getPlaylist().get(0).getMusicName());
            }

            LogUtils.e("--------------getPlayControll().getMediaPlayer() : " + getPlayControll().getMediaPlayer());

            // The duration in ms divided by 1000 gives whole seconds, used as the seek bar
            // maximum. For example, 215000 ms gives 215, shown as 03:35.
            final long musicTotalTime = getPlayControll().getMediaPlayer().getDuration() / 1000;//获取总时间 秒

            binding.musicSeekBar.setProgress(0);
            binding.musicSeekBar.setMax((int) musicTotalTime);//设置进度条最大值
            String musicTime = String.format("%02d:%02d", musicTotalTime / 60, musicTotalTime % 60);
            binding.musicSeekBar.setEnabled(false);
            binding.musicTotalTimeTv.setText(musicTime);

            // Removing before posting keeps a single progress loop running, even when onPlaying
            // fires again for each track.
            mProgressHandle.removeCallbacks(mProgressRunnable);
            mProgressHandle.post(mProgressRunnable);


            //瞬时频谱
            setNull();
            // setNull has just cleared both effects, so these null checks always pass and fresh
            // effects are bound to the current track's audio session.
            if (mEqualizer == null) {
                mEqualizer = new Equalizer(0, getPlayControll().getMediaPlayer().getAudioSessionId());
                mEqualizer.setEnabled(true);
            }
            int audioSessionId = getPlayControll().getMediaPlayer().getAudioSessionId();

            if (mVisualizer == null) {
                mVisualizer = new Visualizer(audioSessionId);
                // getCaptureSizeRange returns a {min, max} pair, so the last element is the
                // largest size. The capture size must be set while the Visualizer is disabled,
                // which holds for a new instance.
                mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[Visualizer.getCaptureSizeRange().length - 1]);
                mVisualizer.setDataCaptureListener(mDataCaptureListener, Visualizer.getMaxCaptureRate(), true, true);
                mVisualizer.setEnabled(true);
            }


        }


    };

    /**
     * 实时更新时间
     */
    private Handler mProgressHandle = new Handler();
    /**
     * Reschedules itself every 1000 ms until removed. It updates the bar and elapsed label only
     * while playing, so a pause leaves the last values shown. For example, position 75400 ms shows
     * as 01:15.
     */
    private Runnable mProgressRunnable = new Runnable() {
        public void run() {
            if (getPlayControll().isPlaying()) {
                // 物理播放器当前的位置
                long musicCurrentTime = getPlayControll().getMediaPlayer().getCurrentPosition() / 1000;
                // 将物理位置和进度条的位置同步
                String musicTime = String.format("%02d:%02d", musicCurrentTime / 60, musicCurrentTime % 60);
                binding.musicSeekBar.setProgress((int) musicCurrentTime);
                binding.musicTimeProgressTv.setText(musicTime);
            }
            mProgressHandle.postDelayed(mProgressRunnable, 1000);
        }
    };


    /**
     * Handles taps on views registered through setClick. Prev, play/pause and next first request
     * RECORD_AUDIO and do nothing if it is denied.
     */
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                exit();
                break;
            case R.id.music_add_iv:
                showActivity(MusicListActivity.class);
                break;
            case R.id.music_pre_iv:
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionsCall() {
                    @Override
                    public void okPermissions() {
                        musicPreOnClick(view);
                    }

                    @Override
                    public void notPermissions(ArrayList<String> list) {

                    }
                });
                break;
            case R.id.music_start_or_pause_iv:
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionsCall() {
                    @Override
                    public void okPermissions() {
                        musicStartOrPauseOnClick(view);
                    }

                    @Override
                    public void notPermissions(ArrayList<String> list) {

                    }
                });
                break;
            case R.id.music_next_iv:
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionsCall() {
                    @Override
                    public void okPermissions() {
                        musicNextOnClick(view);
                    }

                    @Override
                    public void notPermissions(ArrayList<String> list) {

                    }
                });
                break;
        }
    }

    /**
     * All playback calls go through the single controller held by the application object, not one
     * owned by this screen.
     */
    private PlayControll getPlayControll() {
        return MyApp.getInstance().getPlayControll();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback pauses, the progress loop ends and the effects are released before the views
        // go. Then a final command is sent to the device.
        getPlayControll().pause();
        mProgressHandle.removeCallbacks(mProgressRunnable);
        setNull();
        binding.musicContainerRl.removeAllViews();
        // The final command depends on the device type: the stop bytes when isBra is set,
        // otherwise a mode command with value 9.
        if (MyApp.getInstance().isBra) {
            WriteOrNotify.write(SendBytesUtils.stopByte);
        } else {
            BBMMWriteOrNotify.write(BBMMIssuedData.modelContro(9));
        }

    }

    /**
     * Runs on every return, including coming back from MusicListActivity where tracks are added,
     * so the list is reloaded from storage and reopened on the controller each time. The cast
     * requires findAll to return an ArrayList.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mPlaylist = new Playlist((ArrayList<MusicEntity>) MusicEntityServiceImp.getInstance().findAll());
        MyApp.getInstance().getPlayControll().openPlaylist(mPlaylist);
        adapter.setList(mPlaylist.getPlaylist());

        // With no tracks, playback is stopped and the button is shown as not playing.
        if (mPlaylist.isEmpty()) {
            getPlayControll().stop();
            binding.musicStartOrPauseIv.setSelected(false);
            mPlaylist.getPlaylist().clear();
        }
    }


    /**
     * Disables each effect before releasing it and then nulls the field, so onPlaying builds fresh
     * ones. A field that is already null is skipped.
     */
    private void setNull() {
        if (mEqualizer != null) {
            if (mEqualizer.getEnabled()) {
                mEqualizer.setEnabled(false);
            }
            mEqualizer.release();
            mEqualizer = null;
        }
        if (mVisualizer != null) {
            if (mVisualizer.getEnabled()) {
                mVisualizer.setEnabled(false);
            }
            mVisualizer.release();
            mVisualizer = null;
        }
    }


    /**
     * The volume keys change the music stream with the system volume UI and are consumed. Back
     * goes through exit(), so a playing track asks for confirmation first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,//音量类型
                        AudioManager.ADJUST_RAISE,//增高音量
                        AudioManager.FLAG_SHOW_UI);//显示提示UI
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,//音量类型
                        AudioManager.ADJUST_LOWER,//降低音量
                        AudioManager.FLAG_SHOW_UI);//显示提示UI
                return true;
            case KeyEvent.KEYCODE_BACK:
                exit();
                return true;
        }//否则其他交给系统处理

        return super.onKeyDown(keyCode, event);
    }


    /**
     * While a track is playing, a confirm dialog appears and finish() runs only on its right
     * button; otherwise the screen closes at once. onDestroy then pauses playback and cleans up.
     */
    private void exit() {
        if (getPlayControll().isPlaying()) {
            new ConfigDialogUtils(this).builder().setTitle(R.string.exit_music_text)
                    .setContent(R.string.music_play_content_text)
                    .setRight(R.string.config_text)
                    .setRightBack(new ConfigDialogUtils.RightCallBack() {
                        @Override
                        public void rightBtn(int what) {
                            finish();
                        }
                    }).show();
        } else {
            finish();
        }
    }

}
