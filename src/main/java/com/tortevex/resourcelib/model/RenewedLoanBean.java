package com.tortevex.resourcelib.model;

/**
 * Reply of an endpoint whose content no screen reads; only the type is used.
 */
public class RenewedLoanBean {
}
