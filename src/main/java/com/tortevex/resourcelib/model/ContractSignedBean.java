package com.tortevex.resourcelib.model;

/**
 * Signed-contract data carried by ContractSignEvent; no code reads its content.
 */
public class ContractSignedBean {
}
