// Stand-in for ihsanbal LoggingInterceptor 3.x Level (com.ihsanbal.logging): how much of each exchange is logged.
package com.ihsanbal.logging;

public enum Level {
    /** nothing */
    NONE,
    /** method, URL, status and time */
    BASIC,
    /** BASIC plus headers */
    HEADERS,
    /** HEADERS plus bodies */
    BODY
}
