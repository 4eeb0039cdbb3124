package com.selviro.lq.bra.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.selviro.lq.bra.entity.MusicEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SmartBarTool {

    /**
     * The text of an asset file, or null when it can't be read.
     */
    public static String getStrFromAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The audio files of the media store, by title, with their size in MB as text.
     */
    public static List<MusicEntity> findMusic(Context context) {
        List<MusicEntity> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.Media.TITLE_KEY);
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
            list.add(new MusicEntity(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)),
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)),
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)),
                    String.format(Locale.US, "%.1fM", size / 1024f / 1024f)));
        }
        cursor.close();
        return list;
    }
}
