package app.listeners;

/**
 * Success listener that accepts the Void result and does nothing with it.
 */
public final class SignUpVoidListener implements q7.f_2 {
    public SignUpVoidListener() {
    }

    @Override
    public final void a(Object o) {
        Void unused = (Void) o;
    }
}
