/*
 * Returns an object of any type, looked up by a field name.
 */
package com.brasarix.iam.compoment;

public interface FindInterface {

     Object find(String fieldName);

}
