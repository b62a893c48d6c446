package com.tortevex.resourcelib.model;

/**
 * Product display attributes. Only cached in StaticParams.cachedProductShow; no code reads its
 * content.
 */
public class ProductShowBean {
}
