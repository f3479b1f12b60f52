/*
 * An empty reply shell: a nested data class with no fields.
 */
package com.brarevex.ee.net.model.response;

public class MapKeyResponse {

    public static class DataBean {
    }
}
