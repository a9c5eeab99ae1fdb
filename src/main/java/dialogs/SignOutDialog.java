package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * The sign-out confirmation; the screen that shows it sets its layout and wires its buttons. The
 * native ad, when one has loaded, is handed in to be shown with it.
 */
public final class SignOutDialog extends Dialog {
    public final b6.b_2 nativeAd;

    public SignOutDialog(Context context, b6.b_2 nativeAd) {
        super(context);
        this.nativeAd = nativeAd;
    }
}
