// Stand-in for lib.lhh.fiv.library.FrescoImageView, which no registry here serves: the members
// the app calls, handing on to Fresco's SimpleDraweeView.
package lib.lhh.fiv.library;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

public class FrescoImageView extends SimpleDraweeView {

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image at url, and defaultRes until it has loaded or when it fails. */
    public void loadView(String url, int defaultRes) {
        getHierarchy().setPlaceholderImage(defaultRes);
        getHierarchy().setFailureImage(defaultRes);
        setImageURI(Uri.parse(url));
    }

    /** Shows the image file at path, or defaultRes when there is none. */
    public void loadLocalImage(String path, int defaultRes) {
        getHierarchy().setPlaceholderImage(defaultRes);
        getHierarchy().setFailureImage(defaultRes);
        setImageURI(TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path)));
    }

    public void setCornerRadius(float radius) {
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
    }
}
