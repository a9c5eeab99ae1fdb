// Stand-in for a futures listener: told of each value it is handed.
package app.futures;

public interface ValueListener {
    void onValue(Object obj);
}
