/*
 * Event class with no fields or methods, so only its type distinguishes it.
 */
package com.telvovan.modulebaiduai.model.event;

public class ActionEvent {

}
