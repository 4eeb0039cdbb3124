package com.selviro.lq.bra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens PictureSelector and hands the picked media to a listener; with crop, each picked image is
 * cut to its centre square, whose file is the media's cut path.
 */
public class PictureUtils {

    public static void create(Activity activity, int mimeType, List<LocalMedia> selected, int minSelectNum, int maxSelectNum,
                              boolean crop, final OnPictureSelectorResultListener listener) {
        PictureSelectionModel model = PictureSelector.create(activity).openGallery(mimeType)
                .setImageEngine(IMAGE_ENGINE)
                .setMinSelectNum(minSelectNum)
                .setMaxSelectNum(maxSelectNum);
        if (selected != null) {
            model.setSelectedData(selected);
        }
        if (crop) {
            model.setCropEngine(CROP_ENGINE);
        }
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                listener.onResult(result);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public interface OnPictureSelectorResultListener {
        void onResult(ArrayList<LocalMedia> localMediaList);
    }

    /**
     * Loads the selector's thumbnails and previews with ImageView's own URI loading.
     */
    private static final ImageEngine IMAGE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            imageView.setImageURI(Uri.parse(url));
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            imageView.setImageURI(Uri.parse(url));
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            imageView.setImageURI(Uri.parse(url));
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            imageView.setImageURI(Uri.parse(url));
        }

        @Override
        public void pauseRequests(Context context) {
        }

        @Override
        public void resumeRequests(Context context) {
        }
    };

    /**
     * Crops the picked image to its centre square into the destination the selector names, then
     * answers the selector's request as a crop activity would.
     */
    private static final CropFileEngine CROP_ENGINE = new CropFileEngine() {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            Context context = fragment.requireContext();
            try (InputStream in = context.getContentResolver().openInputStream(srcUri);
                 OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
                Bitmap source = BitmapFactory.decodeStream(in);
                int side = Math.min(source.getWidth(), source.getHeight());
                Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException | RuntimeException e) {
                fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                return;
            }
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri));
        }
    };
}
