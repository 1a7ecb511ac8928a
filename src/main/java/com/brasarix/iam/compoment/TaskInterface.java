/*
 * Runs a job for a scheme id and a date, returning nothing.
 */
package com.brasarix.iam.compoment;

import java.util.Date;

public interface TaskInterface {

     void run(Long schemeId, Date date);
}
