/*
 * Application class for this module; it adds nothing to FwApp's behaviour.
 */
package com.galviza.login;

import com.galviza.framework.base.FwApp;

public class ModuleApplication extends FwApp {
}
