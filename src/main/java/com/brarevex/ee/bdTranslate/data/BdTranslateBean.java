package com.brarevex.ee.bdTranslate.data;

public class BdTranslateBean {
}
