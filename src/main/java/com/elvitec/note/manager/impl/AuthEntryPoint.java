package com.elvitec.note.manager.impl;

import com.elvitec.note.manager.facade.IAuthService;

/**
 * Declares a single accessor that returns the app's IAuthService.
 */
public interface AuthEntryPoint {
    IAuthService authService();
}
