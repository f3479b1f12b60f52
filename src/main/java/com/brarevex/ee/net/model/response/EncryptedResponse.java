package com.brarevex.ee.net.model.response;

/**
 * Marks a reply type whose "data" member the server sends encrypted; the converter looks at that
 * member before parsing.
 */
public class EncryptedResponse extends Response {
}
