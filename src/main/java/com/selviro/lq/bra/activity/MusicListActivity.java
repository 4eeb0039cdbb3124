/*
 * Shows the device's audio files as a checkable list and remembers which ones were selected
 * between visits. On init, the music found by SmartBarTool.findMusic is merged with the entries
 * saved through MusicEntityServiceImp. Each saved selection is copied onto the found item with the
 * same path. Once storage or audio permission is granted, the scan and merge run again and the
 * adapter list is replaced. Item clicks flip a row's checkbox and its entity's select flag, and
 * leaving through the title bar button or the back key rewrites the store to hold only the
 * selected entries.
 */
package com.selviro.lq.bra.activity;

import android.Manifest;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ys.module.title.TitleBar;
import com.ys.module.utils.StatusBarUtil;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.adapter.MusicChooseListAdapter;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.databinding.ActivityMusicListBinding;
import com.selviro.lq.bra.entity.MusicEntity;
import com.selviro.lq.bra.liteorm.utils.MusicEntityServiceImp;
import com.selviro.lq.bra.utils.SmartBarTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐列表
 */
public class MusicListActivity extends BaseActivity<ActivityMusicListBinding> {

	private MusicChooseListAdapter adapter;

	/**
	 * musicInfos holds the scanned list, and musicInfos2 is what chooseData returns. Because
	 * chooseData returns that same list object with selections applied, musicInfos2 backs the
	 * adapter.
	 */
	private List<MusicEntity> musicInfos = null;
	private List<MusicEntity> musicInfos2 = null;
	String [] permissionList = null;

	/**
	 * Counts toggles made on this screen, adding one per check and subtracting one per uncheck.
	 * Selections restored from the store are not counted.
	 */
	private int checkNum;
	@Override
	protected ActivityMusicListBinding initViewBinding(LayoutInflater layoutInflater) {
		return ActivityMusicListBinding.inflate(layoutInflater);
	}

	@Override
	protected void init() {
		binding.titleBar.setTitle(R.string.title_music_model);
		binding.titleBar.setCallback(new TitleBar.Callback() {
			@Override
			public void buttonClick(View v) {
				backSetData();
				finish();
			}
		});

		LinearLayoutManager manager = new LinearLayoutManager(MusicListActivity.this, LinearLayoutManager.VERTICAL,
				false);

		musicInfos = SmartBarTool.findMusic(MusicListActivity.this);
		// This local variable shadows the field: this.musicInfos is the scanned list, while the
		// local one holds the saved records.
		List<MusicEntity> musicInfos = MusicEntityServiceImp.getInstance().findAll();
		musicInfos2 = chooseData(this.musicInfos, musicInfos);

		// chooseData returns findMusic's list itself, so this cast holds only when findMusic
		// yields an ArrayList or null.
		adapter = new MusicChooseListAdapter(MusicListActivity.this, (ArrayList<MusicEntity>) musicInfos2);
		binding.recyclerSelectListView.setAdapter(adapter);
		binding.recyclerSelectListView.setLayoutManager(manager);
		// 监听recycle view 点击事件

		adapter.setOnItemClickListener(mItemOnClickListener);

		// On Android 13 (TIRAMISU) and later, audio files are read with READ_MEDIA_AUDIO instead
		// of the external storage permissions.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
			permissionList = new String[]{
					Manifest.permission.READ_MEDIA_AUDIO,
			};
		}else {
			permissionList = new String[]{
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
			};
		}
		requestPermission(permissionList, new PermissionsCall() {
			@Override
			public void okPermissions() {
				// Scans again after the grant, because the first scan in init may have run without
				// access.
				MusicListActivity.this.musicInfos = SmartBarTool.findMusic(MusicListActivity.this);
				List<MusicEntity> musics = MusicEntityServiceImp.getInstance().findAll();
				musicInfos2 = chooseData(MusicListActivity.this.musicInfos, musics);
				adapter.setList(musicInfos2);
			}

			@Override
			public void notPermissions(ArrayList<String> deniedPermissionList) {
			}
		});
	}

	@Override
	protected void click(View view) {

	}

	@Override
	protected void setStatusBar() {
		StatusBarUtil.setColor(this, getResources().getColor(R.color.title_color), 0);
	}

	BaseRecylerAdapter.OnItemClickListener mItemOnClickListener = new BaseRecylerAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(View view, Object data, int pos) {
			// The checkbox is toggled before isChecked is read, so its new state decides the flag
			// and the counter. notifyItemChanged then rebinds the row from the entity.
			CheckBox checkBox = view.findViewById(R.id.music_select_icon_cb);
			checkBox.toggle();
			if (checkBox.isChecked()) {
				musicInfos2.get(pos).setMusicSelect(true);
				checkNum++;
			} else {
				musicInfos2.get(pos).setMusicSelect(false);
				checkNum--;
			}
			adapter.notifyItemChanged(pos);
		}
	};

	/**
	 * For example, scanned paths A, B, C merged with a saved A marked selected gives A selected,
	 * with B and C left as scanned. Every pair is compared, so when several saved rows share a
	 * path the last one wins. A null or empty scan deletes all saved records and is returned as
	 * is.
	 */
	private List<MusicEntity> chooseData(List<MusicEntity> findMusic, List<MusicEntity> savaMusic) {

		if (findMusic == null || (findMusic != null && findMusic.size() == 0)) {
			MusicEntityServiceImp.getInstance().deleteAll();
			return findMusic;
		}
		if (savaMusic != null && savaMusic.size() > 0) {
			for (int i = 0; i < findMusic.size(); i++) {
				for (int j = 0; j < savaMusic.size(); j++) {
					if (findMusic.get(i).getMusicPath().equals(savaMusic.get(j).getMusicPath())) {
						findMusic.get(i).setMusicSelect(savaMusic.get(j).isMusicSelect());
					}
				}
			}
		}
		return findMusic;
	}

	@Override
	public void onBackPressed() {
		backSetData();
		super.onBackPressed();
	}

	/**
	 * Deselected items drop out because the store is emptied before the flagged entities are
	 * saved. When the list is null or empty, the store ends up empty.
	 */
	private void backSetData() {
		MusicEntityServiceImp.getInstance().deleteAll();
		if (musicInfos2 != null && musicInfos2.size() > 0) {
			for (int i = 0; i < musicInfos2.size(); i++) {
				if (musicInfos2.get(i).isMusicSelect()) {
					MusicEntityServiceImp.getInstance().save(musicInfos2.get(i));
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Clearing this list also empties musicInfos2 when chooseData produced it, since both
		// refer to the same object.
		if (musicInfos != null) {
			musicInfos.clear();
			musicInfos = null;
		}
		if (MusicChooseListAdapter.getIsSelected() != null) {
			MusicChooseListAdapter.getIsSelected().clear();
		}
		super.onDestroy();
	}
}
