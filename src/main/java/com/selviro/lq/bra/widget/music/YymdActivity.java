/*
 * Lists audio tracks from the external media store, plays them through one MediaPlayer, and turns
 * its live spectrum into a colour. onCreate fills the list, then builds the player and a
 * Visualizer bound to its audio session. playMusic, nextMusic and previousMusic share
 * current_position and wrap around the list, and completion advances to the next track. Each FFT
 * capture runs through fft2Model, getColor and setColorByW; their state carries across captures in
 * LAST_SUM and the red, green and blue fields, and the result lands in sendColor. onDestroy
 * releases the Visualizer before the player.
 */
package com.selviro.lq.bra.widget.music;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.audiofx.Visualizer;
import android.media.audiofx.Visualizer.OnDataCaptureListener;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ys.module.utils.LogUtils;
import com.selviro.lq.bra.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YymdActivity extends Activity {
	private TextView showTitle = null;//显示音乐标题
	private TextView showArtist = null;//显示音乐艺术家
	private Button previousSong = null;//上一首按钮
	private Button playOrPause = null;//播放、暂停按钮
	private Button nextSong = null;//下一首按钮
	private ListView musicListView = null;//音乐列表
	private List<Music> musicInfos = null;//音乐信息数据
	private ImageView musicBack = null;//返回键
	private LinearLayout musicChange = null;//切换显示范围
	private FrameLayout musicContainer = null;//音乐显示容器
	private VisualizerView mVisualizerView = null;//频谱容器
	private boolean isShowing = false;//是否显示频谱
	private MediaPlayer mMediaPlayer = null;
	private Visualizer mVisualizer = null;//音频数据捕获容器
	private int current_position=0;//当前播放位置
	private boolean isFirstTime = true;
	private  int  LAST_RED=255,LAST_GREEN=255,LAST_BLUE=255;
	/**
	 * Holds the weighted sum from the previous mid-band capture. It starts at 150000 and is only
	 * reassigned to values from 100000 to 199999, so it is never zero as a divisor in setColorByW.
	 */
	private  int  LAST_SUM=150000;
	/**
	 * Bounds that color2Light uses when stepping channels. setColorByW uses minColor as the dark
	 * floor and maxColor as the white floor.
	 */
	private int maxColor=255;//色值最大极限
	private int middleColor=128;
	private  int minColor=15;//色值最小极限
	/**
	 * Current colour channels, starting at mid grey. color2Light steps them in place, and the mid
	 * band of setColorByW returns them.
	 */
	private int green = 128;
	private int red = 128;
	private int blue = 128;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music);
		// Activity打开时不自动弹出软键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// 设置音量控制键控制的音量类型为STREAM_MUSIC（多媒体音量）
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		//实例化控件类及控件属性的设置
		findViewsById();
		//获取SD卡上的音乐文件
		musicInfos = findMusic(this);
		//将音乐标题和艺术家放到listView中
		initListView(musicInfos);
		//获取第一个音乐文件
		if (!musicInfos.isEmpty()) {
			Music music = musicInfos.get(0);
			showTitle.setText(music.getTitle());//将音乐标题显示在showTitle中
			showArtist.setText(music.getArtist());//将音乐艺术家显示在showArtist中
		}
		//设置列表监听器
		musicListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				// The list is only visible while the spectrum is hidden, so a tap here switches to
				// the spectrum before the chosen track starts.
				changeView();//切换到频谱
				current_position=position;
				playMusic(current_position);
			}
		});
		mMediaPlayer=new  MediaPlayer();
		// The Visualizer listens to this player's session id, so it must be built after the player
		// and captures only what this player outputs.
		mVisualizer=new Visualizer(mMediaPlayer.getAudioSessionId());//关联mVisualizer
		// Uses the last entry of the capture size range, which is the largest size. The listener
		// then asks for half the maximum rate with waveform off and FFT on, so only
		// onFftDataCapture receives data.
		mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[Visualizer.getCaptureSizeRange().length-1]);//设置取样大小
		//设置频率捕获监听器
		mVisualizer.setDataCaptureListener(mDataCaptureListener, Visualizer.getMaxCaptureRate()/2, false, true);

		//监听是否播放结束，如果结束则播放下一首
		mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// Capture stops here. playMusic turns it back on only when the next track starts
				// without an exception.
				mVisualizer.setEnabled(false);//获取数据结束
				nextMusic();
			}
		});
	}
	/**
	 * Keeps only the latest colour; each capture overwrites the previous one.
	 */
	private void changeColor(final int color) {
		sendColor=color;
	}
	int sendColor=0;
	private OnDataCaptureListener mDataCaptureListener=new OnDataCaptureListener() {
		@Override
		public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
		}
		//用于接收数据
		@Override
		public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
			// The colour is computed for every capture, even while the list is showing. Only
			// drawing the bars depends on isShowing.
			int color = getColor(fft);
			System.out.println("color:" + color);
			System.out.println("brightness:" + getLight(LAST_GREEN, LAST_RED, LAST_BLUE));
			if (isShowing){
				mVisualizerView.updateVisualizer(fft);
			}
			changeColor(color);
		}

	};


	/**
	 * Sums the magnitude of each bin times its index plus one, and setColorByW turns that sum into
	 * a colour.
	 */
	private int getColor(byte[] bytes) {
		byte[] model = fft2Model(bytes);
		int w = 0;
		for (int i = 0; i < model.length; i++) {
			// Each bin is weighted by its index plus one, so higher frequencies weigh more. For
			// example, model {10, 2} gives 10*1 + 2*2 = 14. A magnitude reaches 181, so the byte is
			// read unsigned.
			w = w + ((model[i] & 0xff) * (i + 1)) ;
		}
		LogUtils.e("--sum: "+w);

		return setColorByW(w);
	}

	/**
	 * Maps a weighted sum to a colour in three bands. LAST_SUM stays between 100000 and 199999, so
	 * below 100000 the quotient w/LAST_SUM is 0 and every channel is lifted to minColor, giving
	 * 15,15,15. From 200000 up the quotient is at least 1, and each channel is clamped between
	 * maxColor and 255, giving white. In between, the channels are stepped lighter or darker
	 * depending on whether w rose or fell since the last mid-band capture.
	 */
	private int setColorByW(int w) {
		int color = Color.argb(255,3,3,3);//黑色
		if (w < 100000){//选中范围为0  或 黑-》渐变
			int r = red*(w/LAST_SUM);
			int g = green*(w/LAST_SUM);
			int b = blue*(w/LAST_SUM);
			r = r<minColor?minColor:r;
			g = g<minColor?minColor:g;
			b = b<minColor?minColor:b;
			color = Color.argb(255,
					r, g, b);
			return color;
		}else if (w >= 200000){//选中范围为3 白
			int r = red*(w/LAST_SUM);
			int g = green*(w/LAST_SUM);
			int b = blue*(w/LAST_SUM);
			// At least maxColor and at most a channel's 255, so the colour stays white.
			r = Math.min(Math.max(r, maxColor), 255);
			g = Math.min(Math.max(g, maxColor), 255);
			b = Math.min(Math.max(b, maxColor), 255);
			color = Color.argb(255 ,
					r, g, b);
			return color;
		}else if (w >= 100000 && w < 200000){
			if(w > LAST_SUM ){
				// One step per 125 of change. For example, w 175000 after LAST_SUM 150000 gives
				// 200, and color2Light then runs 201 steps because its loop includes zero.
				int change = (w - LAST_SUM)/125;
				color2Light(change,true);
			}else if(w <= LAST_SUM ){
				int change = (LAST_SUM - w)/125;
				color2Light(change,false);
			}
			// Stored only for mid-band captures, so the next comparison is against the last
			// capture that landed in this band.
			LAST_SUM = w;
			return Color.argb(255,
					red, green, blue);
		}
		return color;
	}

	/**
	 * 颜色变化浅白 ，
	 * change 颜色值变化步数
	 * type true 颜色值变浅，false 颜色值变深
	 */
	private void color2Light(int change,boolean type) {

		// Each step moves blue by one. When blue passes its bound and red is not already at that
		// bound, blue wraps to the opposite bound and red jumps by maxColor/2.6, about 98. Every
		// second step red also moves by one, and on the fifth such red move green moves by one
		// while red is off its bound. When red passes its bound, green jumps by maxColor/1.6,
		// about 159, and red wraps. If that jump would carry green past its bound, red is pinned
		// instead.
		if (type){
			int next = change;
			int b=0;
			int a = 0;
			for (;next >= 0;next--){
				if (++blue > maxColor){
					if (red == maxColor){
						blue = maxColor;
						if (++green > maxColor)
							green = maxColor;
					}else {
						blue = minColor;
						red = (int) (red + maxColor/2.6);
						if (red > maxColor){
							// Example: red 200 overflows to 298 and green is 128. Since 128 +
							// 159.375 > 255, red is pinned at 255 and green is left as it is.
							if (green+ maxColor/1.6 > maxColor)
								red = maxColor;
							else{
								red = minColor;
								green = (int) (green+ maxColor/1.6);
								if (green > maxColor)
									green = maxColor;
							}
						}
					}
				}
				b++;
				if (b == 2){
					if (++red > maxColor){
						if (green+ maxColor/1.6 > maxColor)
							red = maxColor;
						else{
							red = minColor;
							green = (int) (green+ maxColor/1.6);
						}
						if (green > maxColor)
							green = maxColor;
					}
					++a;
					if (a == 5 && red!= maxColor){
						if (++green > maxColor)
							green = maxColor;
						a = 0;
						b=0;
					}
					b = 0;
				}
			}

		}else {
			int next = change;
			int b=0;
			int a = 0;
			for (;next >= 0;next--){
				// Mirrors the lightening branch, decrementing toward minColor and wrapping to
				// maxColor.
				if (--blue < minColor){
					if (red == minColor){
						blue = minColor;
						if (--green < minColor)
							green = minColor;
					}else {
						blue = maxColor;
						red = (int) (red - maxColor/2.6);
						if (red < minColor){
							if (green- maxColor/1.6 < minColor)
								red = minColor;
							else{
								red = maxColor;
								green = (int) (green- maxColor/1.6);
								if (green < minColor)
									green = minColor;
							}
						}
					}
				}
				b++;
				if (b == 2){
					if (--red < minColor){
						if (green- maxColor/1.6 < minColor)
							red = minColor;
						else{
							red = maxColor;
							green = (int) (green- maxColor/1.6);
							if (green < minColor)
								green = minColor;
						}
					}
					++a;
					if (a == 5 && red!= minColor){
						if (--green < minColor)
							green = minColor;
						a = 0;
						b=0;
					}
					b = 0;
				}
			}
		}
	}

	/**
	 * Android's Visualizer FFT puts the real DC value at index 0 and the real Nyquist value at
	 * index 1, then real/imaginary pairs for the other bins. Each pair becomes one magnitude
	 * through hypot. For a 4-byte capture, model has 3 entries: |fft[0]|, hypot(fft[2], fft[3]),
	 * and a last entry left at 0 because index 1 is never read.
	 */
	private byte[] fft2Model(byte[] fft) {
		//用于存放频谱数据
		//将FFT数组的总长除以2，后面再加1就是数组的长度
		byte[] model = new byte[fft.length / 2 + 1] ;
		model[0] = (byte) Math.abs(fft[0]) ;
		LogUtils.e("------model:0  "+model[0]);
		//将后续的实部、虚部两两合并为幅值
		int j = 1 ;
		for(int i=2; i<fft.length-1;) {
			// The byte cast wraps magnitudes above 127 into negative values, and getColor reads
			// them back unsigned.
			model[j] = (byte) Math.hypot(fft[i], fft[i + 1]);
			i += 2;
			j++;

		}

		return model;
	}
	//按钮点击事件处理
	private OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			// One listener serves the five views wired in findViewsById and dispatches by view id.
			switch (view.getId()) {
				case R.id.previous_song://前一首
					previousMusic();
					break;
				case R.id.play_pause://播放或暂停
					playOrPauseMusic();
					break;
				case R.id.next_song://下一首
					nextMusic();
					break;
				case R.id.music_back://返回键
					finish();
					break;
				case R.id.music_change://切换按钮
					changeView();
					break;
				default:
					Toast.makeText(YymdActivity.this, "您太厉害了，我真的不知道您按了哪个按钮", Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	/**
	 * 将音乐标题和艺术家显示在list中
	 *
	 * @param list
	 */
	private void initListView(List<Music> list) {
		// Rows are built in the same order as list, so a clicked row position indexes musicInfos
		// directly. The two keys bind to the item layout's title and artist text views.
		List<Map<String, Object>> musicList = new ArrayList<Map<String, Object>>();
		for (Music music : list) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("music_title", music.getTitle());
			map.put("music_artist", music.getArtist());
			musicList.add(map);
		}
		SimpleAdapter mAdapter = new SimpleAdapter(this, musicList,
				R.layout.music_item, new String[] { "music_title",
				"music_artist" }, new int[] {
				R.id.music_name_tv,
				R.id.music_artist_tv });
		musicListView.setAdapter(mAdapter);
	}

	/**
	 * 实例化控件类及控件属性的设置
	 */
	private void findViewsById() {
		mVisualizerView=new VisualizerView(YymdActivity.this);
		musicChange = findViewById(R.id.music_change);
		musicContainer = findViewById(R.id.music_contaioner);
		musicListView = findViewById(R.id.music_listView);
		// A transparent cache hint lets the list's background show through while it scrolls.
		musicListView.setCacheColorHint(0);
		showTitle = findViewById(R.id.show_title);
		showArtist = findViewById(R.id.show_artist);
		previousSong = findViewById(R.id.previous_song);
		nextSong = findViewById(R.id.next_song);
		playOrPause = findViewById(R.id.play_pause);
		musicBack  = findViewById(R.id.music_back);
		previousSong.setOnClickListener(listener);
		nextSong.setOnClickListener(listener);
		playOrPause.setOnClickListener(listener);
		musicBack.setOnClickListener(listener);
		musicChange .setOnClickListener( listener);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// This instance is the one placed in the container and used from here on. It starts hidden
		// and disabled, and changeView toggles it against the list.
		mVisualizerView = new VisualizerView(this);
		musicContainer.addView(mVisualizerView, params);
		//将频谱容器可见性设置为不可见
		mVisualizerView.setVisibility(View.GONE);
		mVisualizerView.setEnabled(false);
	}

	/**
	 * 切换到音乐列表或频谱
	 */
	private void changeView() {
		// Keeps exactly one of the list and the spectrum visible and enabled. isShowing also gates
		// bar drawing in the capture listener.
		if (isShowing) {
			isShowing = false;
			musicListView.setEnabled(true);
			mVisualizerView.setVisibility(View.GONE);
			musicListView.setVisibility(View.VISIBLE);
			mVisualizerView.setEnabled(false);
		} else {
			mVisualizerView.setEnabled(true);
			mVisualizerView.setVisibility(View.VISIBLE);
			musicListView.setVisibility(View.GONE);
			musicListView.setEnabled(false);
			isShowing = true;
		}
	}

	/**
	 * 播放或暂停音乐
	 */
	private void playOrPauseMusic() {
		if (mMediaPlayer == null)
			return;
		if (mMediaPlayer.isPlaying()) {
			mVisualizer.setEnabled(false);//获取数据结束
			mMediaPlayer.pause();
			playOrPause.setBackgroundResource(R.mipmap.music_play_icon);
		} else {
			// Before any track has started, the player has no data source, so start() would be
			// invalid. playMusic prepares current_position instead.
			if (isFirstTime) {
				playMusic(current_position);
				playOrPause.setBackgroundResource(R.mipmap.music_play_icon);
				return;
			}
			mMediaPlayer.start();
			mVisualizer.setEnabled(true);//获取数据开始
			playOrPause.setBackgroundResource(R.mipmap.music_play_icon);
		}
	}

	/**
	 * 播放音乐
	 *
	 * @param position
	 *            音乐在列表中的位置
	 */
	private void playMusic(int position) {
		// Callers must pass a position inside musicInfos. The next, previous and list-click paths
		// keep it there.
		if (mMediaPlayer == null || musicInfos.isEmpty())
			return;
		//获取音乐文件
		Music music = musicInfos.get(position);
		showTitle.setText(music.getTitle());//音乐标题
		showArtist.setText(music.getArtist());//音乐艺术家
		try {
			// reset returns the player to its idle state, which setDataSource requires even when a
			// previous track is loaded or playing.
			mMediaPlayer.reset();//重置mMediaPlayer
			mMediaPlayer.setDataSource(music.getData());//为多媒体对象设置播放路径
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// prepare blocks until the file is ready. If any of the caught exceptions is thrown,
			// the new title stays shown while capture and isFirstTime stay unchanged.
			mMediaPlayer.prepare();//准备播放
			mMediaPlayer.start();//开始播放
			playOrPause.setBackgroundResource(R.mipmap.music_play_icon);
			if (isFirstTime)
				isFirstTime = false;
			mVisualizer.setEnabled(true);//获取数据开始
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 播放前一个音乐
	 */
	private void previousMusic() {
		// Stepping back from 0 wraps to the last track. On an empty list this gives -1, and
		// playMusic returns at its empty check.
		if (--current_position >= 0) {
			playMusic(current_position);
		} else {
			current_position=musicInfos.size()-1;
			playMusic(current_position);
		}
	}
	/**
	 * 播放后一个音乐
	 */
	private void nextMusic() {
		// Stepping past the last track wraps to 0, so completion loops through the whole list.
		if (++current_position<musicInfos.size()) {
			playMusic(current_position);
		} else {
			current_position=0;
			playMusic(current_position);
		}
	}

	/**
	 * 加载外部存储中的音乐文件
	 */
	private List<Music> findMusic(Context context) {
		//从外部存储卡获得媒体播放信息
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
				MediaStore.Audio.Media.TITLE_KEY);
		// Rows arrive sorted by the title key. Each row becomes one Music with title, artist and
		// file path, and playMusic hands that path to setDataSource.
		List<Music> musicInfos = new ArrayList<Music>();
		while (cursor.moveToNext()) {
			int index_title = cursor
					.getColumnIndex(MediaStore.Audio.Media.TITLE);
			int index_artist = cursor
					.getColumnIndex(MediaStore.Audio.Media.ARTIST);
			int index_data = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
			String title = cursor.getString(index_title);
			String artist = cursor.getString(index_artist);
			String data = cursor.getString(index_data);
			Music music = new Music();
			music.setTitle(title);
			music.setArtist(artist);
			music.setData(data);

			musicInfos.add(music);
		}
		cursor.close();
		return musicInfos;
	}

	@Override
	protected void onDestroy() {
		// The Visualizer is disabled and released before the player it is attached to is stopped
		// and released.
		if (mVisualizer != null) {
			if (mVisualizer.getEnabled())
				mVisualizer.setEnabled(false);
			mVisualizer.release();
			mVisualizer = null;
		}
		if (mMediaPlayer != null) {
			if (mMediaPlayer.isPlaying())
				mMediaPlayer.pause();
			mMediaPlayer.stop();
			mMediaPlayer.release();
		}
		super.onDestroy();
	}

	/**
	 * The weights are the Rec. 601 luma coefficients. The argument order is green, red, blue.
	 */
	private double getLight(int green, int red, int blue) {
		//亮度L=0.299R+0.587G+0.114B
		return (0.587*green+0.299*red+0.114*blue);
	}
}
