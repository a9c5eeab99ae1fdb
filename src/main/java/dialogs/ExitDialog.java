package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.evdelia.messenger.chat.messaging.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Asks before leaving the app: Yes closes the activity, No stays. The native ad handed in is not
 * shown: the layout has no native ad view.
 */
public final class ExitDialog extends Dialog {
    public ExitDialog(Activity activity, NativeAd nativeAd) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_dialog);
        TextView yes = findViewById(R.id.dialogButtonYes);
        TextView no = findViewById(R.id.dialogButtonNo);
        yes.setOnClickListener(v -> {
            dismiss();
            activity.finishAffinity();
        });
        no.setOnClickListener(v -> dismiss());
    }
}
