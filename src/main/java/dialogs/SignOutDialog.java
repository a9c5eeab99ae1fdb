package dialogs;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The sign-out confirmation; the screen that shows it sets its layout and wires its buttons. The
 * native ad handed in is not shown: the layout has no native ad view.
 */
public final class SignOutDialog extends Dialog {
    public SignOutDialog(Context context, NativeAd nativeAd) {
        super(context);
    }
}
