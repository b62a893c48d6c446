package com.tortevex.resourcelib.model;

/**
 * Only groups Res. The empty Res accepts any object reply.
 */
public class ContractApplyBean {
    /**
     * Reply of the contract application; no screen reads its content.
     */
    public static class Res {
    }
}
