/*
 * Inherits all FileProvider behaviour unchanged; its own class name allows a separate provider
 * declaration.
 */
package com.brarevex.ee.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
