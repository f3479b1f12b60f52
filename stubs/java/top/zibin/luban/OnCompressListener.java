// Stand-in for Luban OnCompressListener (top.zibin.luban): progress and result of one compression.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
