// Stand-in for the ads consent SDK's consent information (an ad service, not served): one per app, asking
// nothing.
package info;

public final class ConsentInfo {
    private static final ConsentInfo instance = new ConsentInfo();

    public static ConsentInfo getInstance() {
        return instance;
    }
}
