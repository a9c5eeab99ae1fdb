// Stands in under an obfuscated name for the activity-result callback (see g.e_2).
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
