/*
 * Success listener with an empty body. It serves where a listener is required but nothing should
 * happen on success, such as the profile update in SignUpCompleteListener.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SignUpVoidListener implements OnSuccessListener {
    public SignUpVoidListener() {
    }

    @Override
    public final void onSuccess(Object o) {
    }
}
