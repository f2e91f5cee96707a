/*
 * Empty result type for the FCM token upload and delete calls.
 */
package com.elvitec.note.bean.apiBean;

public class FCMBean {
}
