package com.peldevia.cashboi.ui.login_registration;

/**
 * Reply of the mobile verification request. No body value is read.
 */
public class MobileVerificationRP {
}
