// Stand-in for an ads-internal listener type that ChainedCallback is handed on as.
package z6;

public interface ChainListener {
}
