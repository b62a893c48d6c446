/*
 * Carries no fields or behaviour, only a public no-argument constructor.
 */
package com.tortevex.resourcelib.model;

public class TxlAuthSuccess {
    public TxlAuthSuccess() {
    }
}
