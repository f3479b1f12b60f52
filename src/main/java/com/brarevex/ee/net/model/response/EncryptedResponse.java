package com.brarevex.ee.net.model.response;

public class EncryptedResponse {
}
