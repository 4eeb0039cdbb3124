/*
 * Runs music playback in a started service: it creates a PlayControllImpl, registers it with
 * MyApp, and drives it from the action string of each start intent. Playlist-position changes go
 * on to a listener fetched from MyApp, and other playback events are dropped. Because onBind
 * returns null, clients reach the service only through start intents.
 */
package com.selviro.lq.bra.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selviro.lq.bra.MyApp;
import com.selviro.lq.bra.utils.music.PlayControll;
import com.selviro.lq.bra.utils.music.PlayControllImpl;
import com.selviro.lq.bra.utils.music.PlayControllListener;

/**
 *             远程播放服务
 */
public class PlayerService extends Service {
	public static final String ACTION_PLAY = "play"; // 播放
	public static final String ACTION_NEXT = "next"; // 下一首
	public static final String ACTION_PREV = "prev"; // 上一首
	public static final String ACTION_STOP = "stop"; // 停止播放

	/**
	 * Re-fetches the remote engine listener from the application.
	 */
	public static final String ACTION_BIND_LISTENER = "bind_listener";

	protected PlayControll mPlayControll;

	/** the remote engine listener, fetched from the application */
	private PlayControllListener mRemoteEngineListener;

	/**
	 * Forwards only onChange; the null check means index changes are lost until a remote listener
	 * has been fetched.
	 */
	private PlayControllListener mLocalListener = new PlayControllListener() {
		@Override
		public void onChange(int currentIndexOfPlaylist) {
			if (mRemoteEngineListener != null) {
				mRemoteEngineListener.onChange(currentIndexOfPlaylist);
			}
		}

		@Override
		public void onStart() {
			// no-op

		}

		@Override
		public void onStop() {
			// no-op
		}

		@Override
		public void onPlaying() {
			// no-op
		}

		@Override
		public void onPause() {

		}

	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mPlayControll = new PlayControllImpl();
		mPlayControll.setLisenter(mLocalListener);
		MyApp.getInstance().setConcretePlayControll(mPlayControll);

		mRemoteEngineListener = MyApp.getInstance().fetchPlayerEngineListener();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent == null)
			return;

		String action = intent.getAction();
		// stopSelfResult stops only when startId is the latest start request, so a newer queued
		// command keeps the service alive.
		if (action.equals(ACTION_STOP)) {
			stopSelfResult(startId);
			return;
		}
		// Runs before every remaining action, bind_listener included, so play, next and prev act
		// on the app's current list.
		updatePlaylist();

		if (action.equals(ACTION_PLAY)) {
			mPlayControll.play();
		} else if (action.equals(ACTION_NEXT)) {
			mPlayControll.next();
		} else if (action.equals(ACTION_PREV)) {
			mPlayControll.prev();
		} else if (action.equals(ACTION_BIND_LISTENER)) {
			mRemoteEngineListener = MyApp.getInstance().fetchPlayerEngineListener();
		}
	}

	@Override
	public void onDestroy() {
		// The app reference is cleared first, so the app stops handing out this controller before
		// it is stopped and dropped.
		MyApp.getInstance().setConcretePlayControll(null);
		mPlayControll.stop();
		mPlayControll = null;
		super.onDestroy();
	}

	private void updatePlaylist() {
		// Compares references, so only a different list object is reopened; changed contents in
		// the same list object do not trigger openPlaylist.
		if (mPlayControll.getPlaylist() != MyApp.getInstance().fetchPlaylist()) {
			mPlayControll.openPlaylist(MyApp.getInstance().fetchPlaylist());
		}
	}
}
