/*
 * Lets a component inject MainApplication's fields through one method.
 */
package com.elvitec.note;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
