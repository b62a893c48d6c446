package com.telvovan.base.architecture.data;

/**
 * Local database access of a data manager.
 */
public interface IDbHelper {
}
