/*
 * An empty class with no fields; only its type carries meaning.
 */
package com.tortevex.resourcelib.model.event;

public class GetProductBeanEvent {
}
