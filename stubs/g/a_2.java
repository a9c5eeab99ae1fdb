// Stands in under an obfuscated name for AppCompat's ActionBar, handing on to the real one.
package g;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBar;

public final class a_2 {
    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Hides the bar. */
    public void b() {
        bar.hide();
    }

    public void c(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    public void d(View customView) {
        bar.setCustomView(customView);
    }

    /** Shows the custom view. */
    public void f() {
        bar.setDisplayShowCustomEnabled(true);
    }

    /** Hides the title. */
    public void g() {
        bar.setDisplayShowTitleEnabled(false);
    }
}
