// Stands in under an obfuscated name for WorkManager's CommandHandler intents, to which it hands on.
package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

public final class a_2 {
    /** The intent that tells the system alarm service that a work spec's delay is met. */
    public static Intent c(Context context, String workSpecId) {
        return CommandHandler.createDelayMetIntent(context, workSpecId);
    }
}
