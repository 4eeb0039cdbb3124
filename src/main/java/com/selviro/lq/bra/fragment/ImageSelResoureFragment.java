/*
 * Base fragment that chains the picture picker and an upload. showSelectImage opens the picker,
 * takes a path from the first result, uploads it, and passes the returned string to the subclass's
 * updataSuccess. Nothing is uploaded when the picker returns no image or an empty path.
 */
package com.selviro.lq.bra.fragment;

import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.lq.bra.fragment.base.BaseFragment;
import com.selviro.lq.bra.sdk.DataMessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.utils.PictureUtils;

import java.util.ArrayList;

/**
 * A fragment that picks an image, uploads it and hands the server's path to updataSuccess.
 */
public abstract class ImageSelResoureFragment<T extends ViewBinding> extends BaseFragment<T> {

    protected void showSelectImage(final boolean crop) {
        PictureUtils.create(mActivity, SelectMimeType.ofImage(), null, 0, 1, crop, new PictureUtils.OnPictureSelectorResultListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> localMediaList) {
                if (localMediaList == null || localMediaList.isEmpty()) {
                    return;
                }
                // With crop the cut file is uploaded, otherwise the real file path; the path that
                // is read follows the same crop flag given to the picker.
                String path = crop ? localMediaList.get(0).getCutPath() : localMediaList.get(0).getRealPath();
                if (path == null || path.isEmpty()) {
                    return;
                }
                getHttp().uploadImg(path, new RequestListener<DataMessageDTO<String>>() {
                    @Override
                    public void onSuccess(DataMessageDTO<String> data) {
                        // The server's data value is passed on unchecked.
                        updataSuccess(data.getData());
                    }
                });
            }
        });
    }

    /**
     * Called on each successful upload with the string the server returned.
     */
    public abstract void updataSuccess(String url);
}
