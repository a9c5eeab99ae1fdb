// Stands in under an invented name for Picasso, handing on to it.
package imageloader;

import com.squareup.picasso.Picasso;

public final class ImageLoader {
    final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader get() {
        return new ImageLoader(Picasso.get());
    }

    public ImageRequest load(String path) {
        return new ImageRequest(picasso.load(path));
    }
}
