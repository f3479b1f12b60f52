package com.brarevex.ee.bdTranslate;

/**
 * Values shared by the picture-translation steps: FILE_PATH is the screenshot that is sent to be
 * translated.
 */
public class Const {

    public static String FILE_PATH;

    private Const() {
    }
}
