/*
 * Robolectric tests for music playback. setUp publishes three tracks through a media-store
 * provider and MediaPlayer shadows. The helpers tick tracks on the list screen, start the first
 * saved track on the music-mode screen, and feed a chosen waveform sample to that screen's
 * Visualizer. The tests check what is saved, what plays, which frames the connected device
 * receives for a captured wave, the confirm-before-back flow, the app's player stepping through
 * tracks, and the older player screen's list, skipping and spectrum colour. Tests that need saved
 * tracks call tickFirstAndLast before playFirst.
 */
package com.selviro.lq.bra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.media.audiofx.Visualizer;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.lq.bra.activity.MusicListActivity;
import com.selviro.lq.bra.activity.MusicModeActivity1;
import com.selviro.lq.bra.ble.SendBytesUtils;
import com.selviro.lq.bra.ble.nk.BBMMIssuedData;
import com.selviro.lq.bra.entity.MusicEntity;
import com.selviro.lq.bra.liteorm.utils.MusicEntityServiceImp;
import com.selviro.lq.bra.utils.music.PlayControllImpl;
import com.selviro.lq.bra.utils.music.Playlist;
import com.selviro.lq.bra.widget.music.YymdActivity;
import com.selviro.stub.MassagerDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicTest.AudioCapture.class)
public class MusicTest {
    /**
     * Title, artist and file path of each track. setUp turns each entry into a media-store row and
     * a playable MediaPlayer source, and the tests compare against these entries by index.
     */
    private static final String[][] TRACKS = {
            {"Blue Sky", "Ann", "/sdcard/Music/blue.mp3"},
            {"Rain", "Bo", "/sdcard/Music/rain.mp3"},
            {"Sunrise", "Cy", "/sdcard/Music/sunrise.mp3"}};
    /**
     * Created in setUp. After each action the tests read its written list and lastWritten() to see
     * the frames the app sent.
     */
    private MassagerDevice device;

    /** Robolectric's Visualizer with the capture limits a device's audio platform reports. */
    @Implements(Visualizer.class)
    public static class AudioCapture extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            // Capture sizes from 128 to 1024 samples, the range the screen can pick its capture
            // size from.
            return new int[]{128, 1024};
        }

        @Implementation
        protected static int getMaxCaptureRate() {
            // getMaxCaptureRate is in milliHertz, so 20000 allows up to 20 captures per second.
            return 20000;
        }
    }

    @Before
    public void setUp() {
        Host.consent();
        Host.MediaStoreRows mediaStore = new Host.MediaStoreRows(new String[]{MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE});
        for (String[] t : TRACKS) {
            // Each row's size is 3 * 1024 * 1024 = 3145728 bytes, which the first test expects to
            // be saved as "3.0M".
            mediaStore.rows.add(new Object[]{t[0], t[1], t[2], 3 * 1024 * 1024});
            // Gives each path a 245000 ms duration and no preparation delay, so MediaPlayer can
            // prepare it. 245 s is 4 min 5 s, which the first test expects to see as "04:05".
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(t[2]), new ShadowMediaPlayer.MediaInfo(245000, 0));
        }
        // Registering under MediaStore.AUTHORITY sends every content-resolver query for the media
        // store to these rows.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore);
        // The music-mode screen's Visualizer needs RECORD_AUDIO on Android.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        device = MassagerDevice.inRange();
        // Clears the saved tracks so that none carry over into a test.
        // withoutTracksTheControlsAskForMusicFirst needs an empty store.
        MusicEntityServiceImp.getInstance().deleteAll();
    }

    @After
    public void tearDown() {
        // Stops playback and ends the device link so that neither outlives the test.
        Host.app().getPlayControll().stop();
        Host.disconnect();
    }

    /** Opens the list the first time, allows its media access, and ticks two tracks. */
    private void tickFirstAndLast() throws Exception {
        // setup() takes the list activity through create, start and resume, so its rows are bound
        // before the clicks.
        MusicListActivity list = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_select_list_view);
        Host.allow(list);
        // The count is checked after access is allowed, when all three setUp rows are listed.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Rows 0 and 2 are the first and last tracks, and the findAll checks later expect them to
        // be saved in that order.
        rows.getChildAt(0).performClick();
        rows.getChildAt(2).performClick();
        // The saved-track checks follow this back press, so leaving the list is what stores the
        // ticked tracks.
        list.onBackPressed();
    }

    private ActivityController<MusicModeActivity1> playFirst() {
        ActivityController<MusicModeActivity1> controller = Robolectric.buildActivity(MusicModeActivity1.class).setup();
        ((RecyclerView) controller.get().findViewById(R.id.recycler_select_music_list)).getChildAt(0).performClick();
        // Runs before returning, so callers can assert the playing state directly.
        Host.idle();
        return controller;
    }

    private static Visualizer visualizer(MusicModeActivity1 screen) throws Exception {
        // Reads the screen's private mVisualizer by reflection. If that field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field field = MusicModeActivity1.class.getDeclaredField("mVisualizer");
        field.setAccessible(true);
        return (Visualizer) field.get(screen);
    }

    private static void captureWave(MusicModeActivity1 screen, int sample) throws Exception {
        ShadowVisualizer shadow = shadowOf(visualizer(screen));
        // Replaces the capture source, so the next capture delivers the chosen waveform.
        shadow.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                // Android waveform bytes are unsigned 8-bit with 128 as the middle, so 150 sits 22
                // above it. Only index 3 is set, so the expected frames rest on that one sample.
                waveform[3] = (byte) sample;
                return Visualizer.SUCCESS;
            }
        });
        // Delivers the capture to the screen's listener within this call, so the device frames can
        // be checked right after it returns.
        shadow.triggerDataCapture();
    }

    @Test
    public void tickedTracksAreKeptAndPlayedAndTheWaveDrivesTheDevice() throws Exception {
        tickFirstAndLast();
        List<MusicEntity> saved = MusicEntityServiceImp.getInstance().findAll();
        // Two of the three tracks were ticked, so two are saved: the first track, then the last.
        assertEquals(2, saved.size());
        assertEquals(TRACKS[0][2], saved.get(0).getMusicPath());
        assertEquals(TRACKS[2][2], saved.get(1).getMusicPath());
        // 3145728 bytes divided by 1024 twice is 3.0, stored with an "M".
        assertEquals("3.0M", saved.get(0).getMusicSize());

        // Connected before the screen opens, so that the wave frames reach this device.
        Host.connect(device);
        MusicModeActivity1 screen = playFirst().get();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_select_music_list)).getAdapter().getItemCount());
        assertTrue(Host.app().getPlayControll().isPlaying());
        assertEquals(TRACKS[0][0], ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        // The 245000 ms from setUp is 4 min 5 s.
        assertEquals("04:05", ((TextView) screen.findViewById(R.id.music_total_time_tv)).getText().toString());

        // 150 − 128 gives the amplitude of 22 named in the next assertion.
        captureWave(screen, 150);
        byte[] frame = device.lastWritten();
        assertEquals("mode from an amplitude of 22", 5, frame[4]);
        // Byte 3 is only checked against a range, not an exact value.
        assertTrue(frame[3] >= 1 && frame[3] <= 7);
        int sent = device.written.size();
        // A second capture straight after sends nothing, because sending is held to once a second.
        captureWave(screen, 200);
        assertEquals("at most once a second", sent, device.written.size());
        // Moving the main looper on by one second lets the next capture send again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        captureWave(screen, 128);
        // A sample of 128 is the middle, amplitude 0, which maps to mode 1.
        assertEquals(1, device.lastWritten()[4]);

        // Pausing writes the stop frame last and stops the player.
        screen.findViewById(R.id.music_start_or_pause_iv).performClick();
        assertArrayEquals(SendBytesUtils.stopByte, device.lastWritten());
        assertFalse(Host.app().getPlayControll().isPlaying());
    }

    @Test
    public void onTheTypeTwoProfileTheWaveSendsMusicControl() throws Exception {
        tickFirstAndLast();
        // After initBleNK, the expected frames come from BBMMIssuedData instead of SendBytesUtils.
        Host.app().initBleNK();
        Host.connect(device);
        MusicModeActivity1 screen = playFirst().get();
        // 88 lies 40 below the 128 middle, and the expected music-control frame for it carries 8.
        captureWave(screen, 128 - 40);
        assertArrayEquals(BBMMIssuedData.deviceMusicContro((byte) 8), device.lastWritten());
        screen.findViewById(R.id.music_start_or_pause_iv).performClick();
        int n = device.written.size();
        // Pausing writes two frames in this order: the music stop, then a gear frame with 4.
        assertArrayEquals(BBMMIssuedData.deviceMusicStop(), device.written.get(n - 2));
        assertArrayEquals(BBMMIssuedData.gearsContro(4), device.written.get(n - 1));
    }

    @Test
    public void withoutTracksTheControlsAskForMusicFirst() {
        // setUp emptied the store and nothing was ticked, so the screen has no tracks.
        MusicModeActivity1 screen = Robolectric.buildActivity(MusicModeActivity1.class).setup().get();
        for (int id : new int[]{R.id.music_pre_iv, R.id.music_start_or_pause_iv, R.id.music_next_iv}) {
            // Reset so that the toast read below comes from this click alone.
            ShadowToast.reset();
            screen.findViewById(id).performClick();
            assertEquals(screen.getString(R.string.frist_add_music_text), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backWhilePlayingAsksFirst() throws Exception {
        tickFirstAndLast();
        ActivityController<MusicModeActivity1> controller = playFirst();
        MusicModeActivity1 screen = controller.get();

        // Back goes through onKeyDown. While playing, the screen asks before finishing.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
        // The dialog's right button confirms leaving.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(screen.isFinishing());
        // Runs the rest of the lifecycle, so the screen's cleanup has run before the handler is
        // inspected.
        controller.pause().stop().destroy();
        Handler progress = ReflectionHelpers.getField(screen, "mProgressHandle");
        // After destroy, no progress update may remain queued, or it would keep updating a dead
        // screen.
        assertFalse("the progress loop ends with the screen", progress.hasCallbacks(ReflectionHelpers.getField(screen, "mProgressRunnable")));
    }

    @Test
    public void theAppPlayerLetsGoOfAPreparingTrackAndStartsTheNextFromItsBeginning() {
        // as on a device, a player still preparing refuses stop()
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        ArrayList<MusicEntity> tracks = new ArrayList<>();
        for (String[] t : TRACKS) {
            tracks.add(new MusicEntity(t[0], t[1], t[2], "3.0M"));
        }
        // Drives the app's player directly, with no screen.
        PlayControllImpl player = new PlayControllImpl();
        player.openPlaylist(new Playlist(tracks));
        player.play();
        // Skips to the second track while the first may still be preparing.
        player.next();
        // Seeks 60000 ms, one minute, into the second track.
        player.setCurrentPosition(60000);
        Host.idle();
        // The seek survives preparation: after idling, the position still reads 60000.
        assertEquals(60000, player.getCurrentPosition());
        // A further skip lands on the third track, which must start at 0 and not at the previous
        // track's 60000.
        player.next();
        Host.idle();
        assertTrue(player.isPlaying());
        assertEquals(0, player.getCurrentPosition());
        player.stop();
    }

    @Test
    public void olderPlayerListsPlaysSkipsAndShowsTheSpectrum() {
        // it asks for nothing: the access was given on the music list
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        YymdActivity player = Robolectric.buildActivity(YymdActivity.class).setup().get();
        ListView list = player.findViewById(R.id.music_listView);
        // All three setUp rows reach this screen's list.
        assertEquals(3, list.getAdapter().getCount());
        TextView title = player.findViewById(R.id.show_title);
        // Play starts the first track, and its title shows after idling.
        player.findViewById(R.id.play_pause).performClick();
        Host.idle();
        assertEquals(TRACKS[0][0], title.getText().toString());
        player.findViewById(R.id.next_song).performClick();
        Host.idle();
        assertEquals(TRACKS[1][0], title.getText().toString());
        // music_change hides the track list.
        player.findViewById(R.id.music_change).performClick();
        assertEquals(android.view.View.GONE, list.getVisibility());

        Visualizer capture = ReflectionHelpers.getField(player, "mVisualizer");
        shadowOf(capture).setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                // Every FFT byte is set to 20, which the screen must treat as loud enough to set
                // sendColor to white.
                Arrays.fill(fft, (byte) 20);
                return Visualizer.SUCCESS;
            }
        });
        shadowOf(capture).triggerDataCapture();
        assertEquals("a loud frame shows white", Color.WHITE, (int) ReflectionHelpers.getField(player, "sendColor"));
    }
}
