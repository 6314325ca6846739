// Stand-in for the Matisse image picker (com.zhihu.matisse; no registry serves it): the Glide
// thumbnail engine the app chooses.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
