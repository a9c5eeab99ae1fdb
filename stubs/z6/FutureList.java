// Stand-in for an ads-internal result: the futures to run one after another.
package z6;

import java.util.List;

public final class FutureList {
    public final List futures;

    public FutureList(List futures) { this.futures = futures; }
}
