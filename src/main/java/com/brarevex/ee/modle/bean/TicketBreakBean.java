/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.brarevex.ee.modle.bean;

public class TicketBreakBean {
}
