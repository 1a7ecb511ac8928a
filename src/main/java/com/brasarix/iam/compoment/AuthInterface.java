/*
 * Authenticates a user and password, with extra named parameters passed in a map.
 */
package com.brasarix.iam.compoment;

import java.util.Map;

public interface AuthInterface {
    void authentication(String user,String password,Map<String,Object> param);
}
