/*
 * Application class that keeps a static reference to itself and sets up the BLE manager for one of
 * two device profiles. Database, image pipeline and crash reporting setup waits in initSdk until a
 * stored privacy flag is true. It also holds shared playback state: a lazily built controller, a
 * service-side controller registered later, the current playlist and a listener. The inner
 * controller calls the registered service controller directly when there is one, and otherwise
 * sends an action intent to PlayerService.
 */
package com.selviro.lq.bra;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.squareup.okhttp.OkHttpClient;
import com.tencent.bugly.crashreport.CrashReport;
import com.ys.module.utils.LogUtils;
import com.selviro.blue.BleConfig;
import com.selviro.blue.BleManage;
import com.selviro.blue.bean.NotifyUUIDBean;
import com.selviro.blue.imp.SingleBleDriver;
import com.selviro.blue.utils.LogBlueUtils;
import com.selviro.lq.bra.entity.MusicEntity;
import com.selviro.lq.bra.liteorm.DbCfgUtil;
import com.selviro.lq.bra.service.PlayerService;
import com.selviro.lq.bra.utils.SPHelper;
import com.selviro.lq.bra.utils.music.PlayControll;
import com.selviro.lq.bra.utils.music.PlayControllImpl;
import com.selviro.lq.bra.utils.music.PlayControllListener;
import com.selviro.lq.bra.utils.music.Playlist;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    /**
     * Assigned in both the constructor and onCreate, so getInstance returns this object as soon as
     * the framework constructs it.
     */
    private static MyApp instance;

    public boolean isBra = true;

    public MyApp() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initBle();
    }

    /**
     * Default profile, run from onCreate: service FFE0 with notify FFE1 and write FFE2 plus one
     * extra notify pair, true passed to setFileInfo, and isBra set true.
     */
    public void initBle() {
        BleConfig config = new BleConfig();
        config.SERVICE_UUID1 = "0000FFE0-0000-1000-8000-00805F9B34FB";
        config.CHA_NOTIFY = "0000FFE1-0000-1000-8000-00805F9B34FB";
        config.CHA_WRITE = "0000FFE2-0000-1000-8000-00805F9B34FB";
        List<NotifyUUIDBean> list = new ArrayList<>();
        list.add(new NotifyUUIDBean("0000180F-0000-1000-8000-00805F9B34FB", "00002A19-0000-1000-8000-00805F9B34FB"));
        config.setNotifyList(list);
        config.setFileInfo(true, "selviro", "selviro_bbmm");
        config.setBleLog(false, "selviro_bbmm:");
        config.setScanBleLog(false);
        BleManage.getInstance().init(this, config);
        isBra = true;
    }

    /**
     * Alternative profile on FFF0, FFF1 and FFF2 with false passed to setFileInfo and isBra false.
     * It re-initialises the same BleManage singleton, so the last init decides what getBleDriver
     * returns.
     */
    public void initBleNK() {
        BleConfig config = new BleConfig();
        config.SERVICE_UUID1 = "0000FFF0-0000-1000-8000-00805F9B34FB";
        config.CHA_NOTIFY = "0000FFF1-0000-1000-8000-00805F9B34FB";
        config.CHA_WRITE = "0000FFF2-0000-1000-8000-00805F9B34FB";
        List<NotifyUUIDBean> list = new ArrayList<>();
        list.add(new NotifyUUIDBean("0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF1-0000-1000-8000-00805F9B34FB"));
        config.setNotifyList(list);
        config.setFileInfo(false, "selviro", "selviro_bbmm");
        config.setBleLog(false, "selviro_bbmm:");
        config.setScanBleLog(false);
        BleManage.getInstance().init(this, config);
        isBra = false;
    }

    public static SingleBleDriver getBleDriver() {
        return BleManage.getInstance().getMySingleDriver();
    }

    private void initOKFresco() {
        ProgressiveJpegConfig pjpegConfig = new ProgressiveJpegConfig() {
            @Override
            public int getNextScanNumberToDecode(int scanNumber) {
                // Decodes every second scan, so after scan 1 the next one decoded is 3, then 5.
                return scanNumber + 2;
            }

            @Override
            public QualityInfo getQualityInfo(int scanNumber) {
                // A scan counts as good enough from 5 on (1 and 3 do not, 5 does), and none is
                // flagged as full quality.
                boolean isGoodEnough = (scanNumber >= 5);
                return ImmutableQualityInfo.of(scanNumber, isGoodEnough, false);
            }
        };
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(this, new OkHttpClient())
                .setProgressiveJpegConfig(pjpegConfig)
                .build();
        Fresco.initialize(this, config);
    }


    public static MyApp getInstance() {
        return instance;
    }

    public void initSdk() {
        // The flag defaults to false and onCreate does not call this method, so none of these
        // three setups run until a caller invokes it after the flag is stored.
        if (SPHelper.get(Constans.SPHELPER_APP_PRIVACY_POLICY, false)) {
            DbCfgUtil.getDbCfgUtil().init(instance);
            initOKFresco();
            CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", true);
        }
    }


    private void closeLog() {
        LogUtils.allowD = false;
        LogUtils.allowE = false;
        LogUtils.allowV = false;
        LogUtils.allowI = false;
        LogUtils.allowW = false;
        LogBlueUtils.setLog(false, "blue");
    }


    /**
     * Created lazily by getPlayControll and reused after that.
     */
    private PlayControll mIntentPlayControll;
    /**
     * Set only through setConcretePlayControll; while it is null, the inner controller falls back
     * to intents.
     */
    private PlayControll mServicePlayControll;
    private Playlist mPlaylist;
    private PlayControllListener mPlayerEngineListener;

    /**
     * Returns null until setLisenter has stored a listener.
     */
    public PlayControllListener fetchPlayerEngineListener() {
        return mPlayerEngineListener;
    }

    public PlayControll getPlayControll() {
        if (mIntentPlayControll == null) {
            mIntentPlayControll = new PlayControllImpl();
        }
        return mIntentPlayControll;
    }

    public Playlist fetchPlaylist() {
        return mPlaylist;
    }

    /**
     * A non-null controller switches the inner controller to direct calls, and passing null brings
     * back the intent path.
     */
    public void setConcretePlayControll(PlayControll intf) {
        mServicePlayControll = intf;
    }

    private class IntentPlayControll implements PlayControll {

        @Override
        public void play() {
            // With a service controller present, the stored playlist is handed over before play
            // runs; otherwise PlayerService receives ACTION_PLAY.
            if (mServicePlayControll != null) {
                playlistCheck();
                mServicePlayControll.play();
                return;
            }
            startAction(PlayerService.ACTION_PLAY);
        }

        @Override
        public void openPlaylist(Playlist playlist) {
            mPlaylist = playlist;
        }

        @Override
        public void pause() {
            // There is no intent fallback here, so without a service controller pause does
            // nothing.
            if (mServicePlayControll != null) {
                mServicePlayControll.pause();
            }
        }

        @Override
        public void stop() {
            // Stop always goes out as an intent, even when a service controller is registered.
            startAction(PlayerService.ACTION_STOP);
        }

        @Override
        public boolean isPlaying() {
            if (mServicePlayControll == null) {
                return false;
            } else {
                return mServicePlayControll.isPlaying();
            }
        }

        @Override
        public void prev() {
            if (mServicePlayControll != null) {
                playlistCheck();
                mServicePlayControll.prev();
                return;
            }
            startAction(PlayerService.ACTION_PREV);
        }

        @Override
        public void next() {
            if (mServicePlayControll != null) {
                playlistCheck();
                mServicePlayControll.next();
                return;
            }
            startAction(PlayerService.ACTION_NEXT);
        }

        /***
         * must call before every play method
         */
        private void playlistCheck() {
            // Only fills an empty service playlist, so a newer mPlaylist does not replace one the
            // service already holds.
            if (mServicePlayControll != null && mServicePlayControll.getPlaylist() == null) {
                if (mPlaylist != null) {
                    mServicePlayControll.openPlaylist(mPlaylist);
                }
            }
        }

        private void startAction(String action) {
            // Explicit intent to PlayerService; startService also creates the service if it is not
            // running.
            Intent it = new Intent(MyApp.this, PlayerService.class);
            it.setAction(action);
            startService(it);
        }

        @Override
        public Playlist getPlaylist() {
            return mPlaylist;
        }

        @Override
        public void setSelected(MusicEntity entry) {
            if (mServicePlayControll != null) {
                playlistCheck();
                mServicePlayControll.setSelected(entry);
            } else {
                // Without a service controller, mPlaylist must already be set because it is
                // dereferenced here.
                mPlaylist.setSelected(entry);
            }
        }

        @Override
        public void setLisenter(PlayControllListener listener) {
            mPlayerEngineListener = listener;
            // Sends the bind action when the new listener is non-null or a service controller
            // exists. Clearing the listener while no service is registered sends nothing.
            if (mServicePlayControll != null || mPlayerEngineListener != null) {
                startAction(PlayerService.ACTION_BIND_LISTENER);
            }
        }

        @Override
        public void clear() {
            // The service is cleared first, then the local list is emptied and dropped, so
            // mPlaylist must be non-null on entry and is null afterwards.
            if (mServicePlayControll != null) {
                mServicePlayControll.clear();
            }
            mPlaylist.clearList();
            mPlaylist = null;
        }

        /**
         * Position, surface and media player are not tracked here: the setters ignore their input
         * and the getters return 0 or null.
         */
        @Override
        public void setSurfaceHolder(SurfaceHolder surfaceHolder) {

        }

        @Override
        public int getCurrentPosition() {
            return 0;
        }

        @Override
        public void setCurrentPosition(int currentPosition) {

        }

        @Override
        public MediaPlayer getMediaPlayer() {
            return null;
        }

        @Override
        public void setSelectedIndex(int select) {
            // Follows the same rule as setSelected: mPlaylist must be set when no service
            // controller is registered.
            if (mServicePlayControll != null) {
                playlistCheck();
                mServicePlayControll.setSelectedIndex(select);
            } else {
                mPlaylist.setSelectedIndex(select);
            }
        }
    }
}
