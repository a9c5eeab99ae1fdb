// Stand-in for an ads-internal result: the futures to run one after another.
package z6;

import java.util.List;

public final class vm0 {
    public final List a;

    public vm0(List futures) { this.a = futures; }
}
