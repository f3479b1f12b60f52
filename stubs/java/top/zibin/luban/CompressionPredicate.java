// Stand-in for Luban CompressionPredicate (top.zibin.luban): decides which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
