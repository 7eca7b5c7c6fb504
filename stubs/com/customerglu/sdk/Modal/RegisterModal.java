// Stand-in for the CustomerGlu SDK: the answer to a user registration.
package com.customerglu.sdk.Modal;

public class RegisterModal {
}
