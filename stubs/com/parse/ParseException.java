/*
 * Stand-in for Parse's error type.
 */
package com.parse;

public class ParseException extends Exception {
}
