/*
 * Empty FileProvider subclass; all file-sharing behavior comes from FileProvider.
 */
package com.brarevex.ee.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
