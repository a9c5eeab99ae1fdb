// Stands in under an obfuscated name for Picasso's RequestCreator, handing on to it (see t_2).
package ob;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class x_2 {
    private final RequestCreator request;

    x_2(RequestCreator request) {
        this.request = request;
    }

    /** The image shown while loading. */
    public x_2 c(int placeholderResId) {
        request.placeholder(placeholderResId);
        return this;
    }

    /** Loads into the view. */
    public void b(ImageView target, Callback callback) {
        request.into(target, callback);
    }
}
