/*
 * Declares an empty public class in the app package; it holds no fields, methods or state.
 */
package com.ralleria.prophetkacou;

public class DataBindingTriggerClass {

}
