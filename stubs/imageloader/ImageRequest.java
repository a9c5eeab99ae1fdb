// Stands in under an invented name for Picasso's RequestCreator, handing on to it (see ImageLoader).
package imageloader;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class ImageRequest {
    private final RequestCreator request;

    ImageRequest(RequestCreator request) {
        this.request = request;
    }

    /** A request for the drawable resource; callers pass no uri. */
    public ImageRequest(ImageLoader loader, Uri uri, int resourceId) {
        this(loader.picasso.load(resourceId));
    }

    public ImageRequest placeholder(int placeholderResId) {
        request.placeholder(placeholderResId);
        return this;
    }

    public void into(ImageView target, Callback callback) {
        request.into(target, callback);
    }
}
