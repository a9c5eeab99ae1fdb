// Stands in under an obfuscated name for a helper that starts a StringBuilder with a text.
package android.support.v4.media;

public final class b_2 {
    public static StringBuilder a(String text) { return new StringBuilder(text); }
}
