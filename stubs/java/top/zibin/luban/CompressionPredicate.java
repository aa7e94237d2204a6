// Stand-in for Luban's top.zibin.luban.CompressionPredicate: decides per source path whether it is compressed
// (true) or handed back unchanged (false).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
