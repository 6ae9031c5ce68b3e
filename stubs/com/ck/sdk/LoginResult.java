/*
 * Stand-in for the CK billing SDK's login result; the game reads nothing from it.
 */
package com.ck.sdk;

public class LoginResult {
}
