package com.peldevia.cashboi.model;

/**
 * Body of the registration request. Nothing builds it.
 */
public class UserRegistrationBodyReq {
}
