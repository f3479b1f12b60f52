package com.brarevex.ee.utils.sigcap;

/**
 * This exception is thrown when user attempts to perform an operation that
 * requires some signature, when in fact there is none.
 */
public class NoSignatureException extends RuntimeException {
    /**
     * Default constructor.
     *
     * @param errorDetails A text message that describes the error.
     */
    public NoSignatureException( String errorDetails )
    {
        // Unchecked, so callers need not declare it; the message is the only detail it carries.
        super( errorDetails );
    }
}
