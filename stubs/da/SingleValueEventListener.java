// Part of the database stand-in (see FirebaseDatabase): a single read; the listener is removed after its first call.
package da;

final class SingleValueEventListener implements ValueEventListener {
    private final DatabaseReference ref;
    private final ValueEventListener listener;

    SingleValueEventListener(DatabaseReference ref, ValueEventListener listener) {
        this.ref = ref;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        ref.removeEventListener(this);
        listener.onDataChange(snapshot);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        ref.removeEventListener(this);
        listener.onCancelled(error);
    }
}
