package com.telvovan.base.architecture.data;

/**
 * Marks a data source of the MVP layer.
 */
public interface IModel {
}
