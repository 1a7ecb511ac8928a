/*
 * Computes when a Spring cron expression next fires; a fresh trigger context has no previous run,
 * so the result is the first match after the current time.
 */
package com.brasarix.core.util;

import java.util.Date;

import org.springframework.scheduling.support.CronTrigger;
import org.springframework.scheduling.support.SimpleTriggerContext;

/**
 *
 * Crontab
 *
 */
public class CrontabUtil {

    public static Date getNextExecuteTime(String cronExpression) {
        CronTrigger cronTrigger = new CronTrigger(cronExpression);
        SimpleTriggerContext triggerContext = new SimpleTriggerContext();
        return cronTrigger.nextExecutionTime(triggerContext);
    }

}
