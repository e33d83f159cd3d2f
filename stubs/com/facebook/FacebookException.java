// Stand-in for Facebook SDK 4.x (sign-in service).
package com.facebook;

public class FacebookException extends RuntimeException {
}
