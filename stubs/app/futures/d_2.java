// Stand-in under an obfuscated name for a futures listener: told of each value it is handed.
package app.futures;

public interface d_2 {
    void d(Object obj);
}
