/*
 * Stand-in for the CK billing SDK's init result; the game reads nothing from it.
 */
package com.ck.sdk;

public class InitResult {
}
