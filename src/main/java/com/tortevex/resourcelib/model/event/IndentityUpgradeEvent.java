package com.tortevex.resourcelib.model.event;

/**
 * 描述：借款升级变更额度
 */

public class IndentityUpgradeEvent {
}
