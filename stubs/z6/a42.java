// Stand-in for an ads-internal callback: a result, or an error.
package z6;

public interface a42 {
    void e(Object result);

    void g(Throwable error);
}
