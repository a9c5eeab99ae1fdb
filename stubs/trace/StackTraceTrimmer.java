// Stand-in for an outside library's stack-trace trimming strategy; the snapshot's caller hands one in.
package trace;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] frames);
}
