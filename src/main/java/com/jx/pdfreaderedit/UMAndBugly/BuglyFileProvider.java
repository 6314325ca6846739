/*
 * Declares a FileProvider subclass that adds no behaviour of its own.
 */
package com.jx.pdfreaderedit.UMAndBugly;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
