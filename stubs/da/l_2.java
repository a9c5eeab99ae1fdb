// Part of the database stand-in (see h_2): a single read; the listener is removed after its first call.
package da;

public final class l_2 implements p_2 {
    private final n_2 ref;
    private final p_2 listener;

    public l_2(n_2 ref, p_2 listener) {
        this.ref = ref;
        this.listener = listener;
    }

    @Override
    public void b(a_2 snapshot) {
        ref.removeListener(this);
        listener.b(snapshot);
    }

    @Override
    public void a(b_2 error) {
        ref.removeListener(this);
        listener.a(error);
    }
}
