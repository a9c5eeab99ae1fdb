// Stands in under an obfuscated name for a registered activity-result launcher (see g.e_2).
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResultRegistry$a {
    private final ActivityResultLauncher<Intent> launcher;

    public ActivityResultRegistry$a(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    public void launch(Intent intent) {
        launcher.launch(intent);
    }
}
