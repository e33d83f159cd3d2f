// Stand-in for Facebook SDK 4.x (sign-in service).
package com.facebook.login;

public class LoginResult {
}
