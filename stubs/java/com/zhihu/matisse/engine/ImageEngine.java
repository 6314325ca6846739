// Stand-in for the Matisse image picker (com.zhihu.matisse; no registry serves it): how the picker
// loads thumbnails. The stand-in picker lists file names, so no engine member is called.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
