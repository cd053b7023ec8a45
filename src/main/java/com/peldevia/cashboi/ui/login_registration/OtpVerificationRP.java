package com.peldevia.cashboi.ui.login_registration;

/**
 * Reply of the mobile OTP confirmation. No body value is read.
 */
public class OtpVerificationRP {
}
