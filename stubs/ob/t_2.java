// Stands in under an obfuscated name for Picasso, handing on to it: d the shared instance, e and f a load.
package ob;

import android.net.Uri;

import com.squareup.picasso.Picasso;

public final class t_2 {
    private final Picasso picasso;

    private t_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t_2 d() {
        return new t_2(Picasso.get());
    }

    public x_2 e(Uri uri) {
        return new x_2(picasso.load(uri));
    }

    public x_2 f(String path) {
        return new x_2(picasso.load(path));
    }
}
