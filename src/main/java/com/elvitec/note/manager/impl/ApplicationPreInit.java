/*
 * Hook for early application setup; preInit takes the Application, but its body is empty, so
 * calling it has no effect.
 */
package com.elvitec.note.manager.impl;

import android.app.Application;

public class ApplicationPreInit {
    public static void preInit(Application application) {
    }
}
